package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-个性化健康教育其他措施
 */
class FollowDiabetesOtherHealthyEducationItemBean(
    var isShowStar: Boolean = false,
    var title: String = "个性化健康教育其他措施",
    var hintText: String = "请输入",
    var editText: String = "",
) : BaseCustomViewModel()
