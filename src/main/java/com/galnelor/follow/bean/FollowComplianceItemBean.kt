package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 遵医行为（单选）
 */
class FollowComplianceItemBean(
        var isShowStar: Boolean = true,
        var title: String = "遵医行为（单选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
