/*
 * Form row model with a star flag, advice title, user-entered text and a gram unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDayFoodAdviceItemBean(
    var isShowStar: Boolean = true,
    var title: String = "日主食量建议",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel() {
}
