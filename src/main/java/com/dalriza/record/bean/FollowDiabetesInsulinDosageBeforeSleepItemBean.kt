/*
 * Bedtime insulin dosage row, where hintText defaults to a single escaped character rather than a
 * prompt, unlike the other rows.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesInsulinDosageBeforeSleepItemBean(
    var isShowStar: Boolean = false,
    var title: String = "胰岛素用量（睡前）",
    var editText: String = "",
    var hintText: String = "\u03bc"
) : BaseCustomViewModel() {
}
