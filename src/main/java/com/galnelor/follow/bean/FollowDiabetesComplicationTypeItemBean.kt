package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 并发症（多选）
 */
class FollowDiabetesComplicationTypeItemBean(
        var isShowStar: Boolean = false,
        var title: String = "并发症（多选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
