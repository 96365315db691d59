package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Starred as required; the providers show the chosen labels joined from moduleValue, selectText only before a choice.
 */
class FollowDiabetesHealthyEducationTypesItemBean(
        var isShowStar: Boolean = true,
        var title: String = "个性化健康教育（多选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
