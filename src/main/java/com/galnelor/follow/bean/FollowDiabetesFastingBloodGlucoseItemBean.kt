package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 糖尿病医学检查（相关辅助检查）
 */
class FollowDiabetesFastingBloodGlucoseItemBean(
        var isShowStar: Boolean = true,
        var title: String = "空腹血糖",
        var editText: String = "",
        var unit: String = "mmol/L"
) : BaseCustomViewModel()
