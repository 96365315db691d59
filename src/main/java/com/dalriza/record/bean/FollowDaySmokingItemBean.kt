/*
 * Daily smoking row holding a star flag, title, typed text and a cigarette-count unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDaySmokingItemBean(
    var isShowStar: Boolean = true,
    var title: String = "日吸烟量",
    var editText: String = "",
    var unit: String = "支"
) : BaseCustomViewModel() {
}
