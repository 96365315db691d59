package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-其他辅助检查
 */
class FollowDiabetesOtherInspectionItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他辅助检查",
    var hintText: String = "请输入",
    var editText: String = "",
) : BaseCustomViewModel()
