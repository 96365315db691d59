/*
 * Drug name row storing typed text and a placeholder hint, with all four fields declared var so
 * they can be changed in place.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesDrugNameItemBean(
    var isShowStar: Boolean = false,
    var title: String = "药物名称",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel() {
}
