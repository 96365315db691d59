/*
 * Has the same fields as the advice row, but defaults to the daily staple-food amount title.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDayFoodItemBean(
    var isShowStar: Boolean = true,
    var title: String = "日主食量",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel() {
}
