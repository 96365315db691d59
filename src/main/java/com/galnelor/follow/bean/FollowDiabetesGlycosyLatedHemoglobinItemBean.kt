/*
 * Unstarred text-entry row, where the percent sign sits in hintText rather than in a unit field.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesGlycosyLatedHemoglobinItemBean(
        var isShowStar: Boolean = false,
        var title: String = "糖化血红蛋白",
        var editText: String = "",
        var hintText: String = "%"
) : BaseCustomViewModel()
