package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 血型 (选一选)
 *
 */
class RecordFilingBloodTypeItemBean(var isShowStar: Boolean = false,
var title: String = "血型 (单选)",
var editText: String = "",
var hintText: String = "请选择"): BaseCustomViewModel(){

}
