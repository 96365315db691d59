package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 舒张压 (输一输)
 *
 */
class RecordFilingDistoleLowPressureltemBean(var isShowStar: Boolean = true,
var title: String ="舒张压",
var editText: String = "",
var unit: String = "mmHg"):BaseCustomViewModel(){

}
