package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 服务医生：取自登录时保存的医生信息
 */
class FollowDoctorNameItemBean(
        var isShowStar: Boolean = true,
        var title: String = "服务医生",
        var selectText: String = "",
        var hintText: String = ""
) : BaseCustomViewModel()
