package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 残疾其他情况
 *
 */
class RecordFilingDisabilityOtherltemBean (var isShowStar: Boolean = false,
var title: String = "残疾其他",
var editText: String = "",
var unit: String = "两"):BaseCustomViewModel(){

}
