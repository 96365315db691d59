/*
 * Form row for salt-intake advice, starred by default, with empty entered text and a gram unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDaySaltAdviceItemBean(
    var isShowStar: Boolean = true,
    var title: String = "摄盐情况建议",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel() {
}
