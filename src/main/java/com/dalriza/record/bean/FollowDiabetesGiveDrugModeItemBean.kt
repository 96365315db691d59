/*
 * Row for the way a drug is given, with no star, an empty editText and a prompt hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesGiveDrugModeItemBean(
    var isShowStar: Boolean = false,
    var title: String = "给药方式",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel() {
}
