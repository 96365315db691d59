package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 胰岛素种类（单选）
 */
class FollowDiabetesInsulinVarietiesTypeItemBean(
        var isShowStar: Boolean = false,
        var title: String = "胰岛素种类（单选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
