package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 日主食量 (输一输)
 *
 */
class RecordFilingDayFoodItemBean(var isShowStar: Boolean = true,
var title: String = "日主食量",
var editText: String = "",
var unit: String = "克"): BaseCustomViewModel(){

}
