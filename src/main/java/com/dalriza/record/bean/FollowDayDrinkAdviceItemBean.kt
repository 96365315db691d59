package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 日饮酒量建议
 */
class FollowDayDrinkAdviceItemBean(
    var isShowStar: Boolean = true,
    var title: String = "日饮酒量建议",
    var editText: String = "",
    var unit: String = "两",
) : BaseCustomViewModel()
