/*
 * Required numeric-entry row, starred by default, holding the typed value in editText with unit
 * mmHg.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesDiastoleLowPressureItemBean(
        var isShowStar: Boolean = true,
        var title: String = "舒张压",
        var editText: String = "",
        var unit: String = "mmHg"
) : BaseCustomViewModel()
