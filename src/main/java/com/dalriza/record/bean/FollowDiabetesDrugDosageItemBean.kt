/*
 * Drug dosage row with no star by default, an empty editText, and a placeholder hint instead of a
 * unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesDrugDosageItemBean(
    var isShowStar: Boolean = false,
    var title: String = "用量",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel() {
}
