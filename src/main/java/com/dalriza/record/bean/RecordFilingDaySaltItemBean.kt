package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 日摄盐量  (输一输)
 *
 */
class RecordFilingDaySaltItemBean(var isShowStar: Boolean = true,
var title: String = "日摄盐量",
var editText: String = "",
var unit: String = "克"): BaseCustomViewModel(){

}
