/*
 * Unstarred text-entry row for a company name, where hintText takes the place of a unit and
 * prompts input.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesCompanyNameItemBean(
    var isShowStar: Boolean = false,
    var title: String = "单位名称",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel() {
}
