package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访结束日期：moduleValue 存毫秒时间戳
 */
class FollowOverTimeItemBean(
        var isShowStar: Boolean = true,
        var title: String = "随访结束日期",
        var selectText: String = "",
        var hintText: String = "请选择"
) : BaseCustomViewModel()
