package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 本次身高
 */
class FollowHeightItemBean(
        var isShowStar: Boolean = true,
        var title: String = "本次身高",
        var editText: String = "",
        var unit: String = "cm"
) : BaseCustomViewModel()
