package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Starred as required; although multi-select, the choice is held as one editText string.
 */
class FollowDiabetesHealthyEducationItemBean(
        var isShowStar: Boolean = true,
        var title: String = "个性化健康教育（多选）",
        var editText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
