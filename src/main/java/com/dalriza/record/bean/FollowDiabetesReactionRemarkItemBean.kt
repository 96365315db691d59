package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-不良反应情况具体说明
 */
class FollowDiabetesReactionRemarkItemBean(
    var isShowStar: Boolean = false,
    var title: String = "不良反应情况",
    var hintText: String = "请输入",
    var editText: String = "",
    var isVisible: Boolean = true,
) : BaseCustomViewModel()
