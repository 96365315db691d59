/*
 * Same unstarred single-choice row shape as the other pickers, differing only in its title.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesDrugReactionItemBean(
        var isShowStar: Boolean = false,
        var title: String = "药物不良反应（单选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
