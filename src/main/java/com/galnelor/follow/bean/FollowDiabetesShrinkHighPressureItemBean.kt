package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 收缩压
 */
class FollowDiabetesShrinkHighPressureItemBean(
        var isShowStar: Boolean = true,
        var title: String = "收缩压",
        var editText: String = "",
        var unit: String = "mmHg"
) : BaseCustomViewModel()
