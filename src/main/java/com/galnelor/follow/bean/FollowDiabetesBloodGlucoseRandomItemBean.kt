package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随机血糖
 */
class FollowDiabetesBloodGlucoseRandomItemBean(
        var isShowStar: Boolean = false,
        var title: String = "随机血糖",
        var editText: String = "",
        var unit: String = "mmol/L"
) : BaseCustomViewModel()
