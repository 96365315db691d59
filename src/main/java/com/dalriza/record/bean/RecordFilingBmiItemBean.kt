package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 体质指数 BMI (输入)
 *
 */
class RecordFilingBmiItemBean(var isShowStar: Boolean = false,
var title: String = "BMI",
var hintText: String = "",
var editText: String = ""): BaseCustomViewModel(){

}
