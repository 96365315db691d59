/*
 * Smoking advice row whose unit defaults to a cigarette count rather than grams, with the star
 * shown by default.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDaySmokingAdviceItemBean(
    var isShowStar: Boolean = true,
    var title: String = "日吸烟量建议",
    var editText: String = "",
    var unit: String = "支"
) : BaseCustomViewModel() {
}
