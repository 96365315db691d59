package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 症状（多选）
 */
class FollowDiabetesSymptomTypeItemBean(
        var isShowStar: Boolean = false,
        var title: String = "症状（多选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
