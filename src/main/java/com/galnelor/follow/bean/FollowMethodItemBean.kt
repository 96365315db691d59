package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访方式（单选）：moduleValue 存 FollowType 的代码
 */
class FollowMethodItemBean(
        var isShowStar: Boolean = true,
        var title: String = "随访方式（单选）",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
