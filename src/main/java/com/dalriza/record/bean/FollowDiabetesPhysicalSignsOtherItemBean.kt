package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-其他体征
 */
class FollowDiabetesPhysicalSignsOtherItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他体征",
    var hintText: String = "请输入",
    var editText: String = "",
) : BaseCustomViewModel()
