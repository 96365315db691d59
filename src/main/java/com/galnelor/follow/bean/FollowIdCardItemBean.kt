package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 身份证：随所选用户一起填入
 */
class FollowIdCardItemBean(
        var isShowStar: Boolean = true,
        var title: String = "身份证号",
        var selectText: String = "",
        var hintText: String = "选择用户后显示"
) : BaseCustomViewModel()
