package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 转诊原因（多选）
 */
class FollowDiabetesReferralReasonStatusItemBean(
        var isShowStar: Boolean = false,
        var title: String = "转诊原因（多选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
