/*
 * Optional single-choice row, unstarred by default, whose selectText starts empty beside the
 * hintText placeholder.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesDorsalArteryStatusItemBean(
        var isShowStar: Boolean = false,
        var title: String = "足背动脉搏动（单选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
