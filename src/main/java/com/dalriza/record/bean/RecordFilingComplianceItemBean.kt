package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 遵医行为 (选一选)
 *
 */
class RecordFilingComplianceItemBean(var isShowStar: Boolean = false,
var title: String = "遵医行为（单选）",
var editText: String = "",
var hintText: String = "请选择"): BaseCustomViewModel(){

}
