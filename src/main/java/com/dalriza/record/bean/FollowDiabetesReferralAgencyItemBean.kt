package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-转诊机构
 */
class FollowDiabetesReferralAgencyItemBean(
    var isShowStar: Boolean = false,
    var title: String = "转诊机构",
    var editText: String = "",
    var hintText: String = "请输入",
) : BaseCustomViewModel()
