/*
 * Salt-intake row with the same fields, where editText starts empty until a value is set.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDaySaltItemBean(
    var isShowStar: Boolean = true,
    var title: String = "摄盐情况",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel() {
}
