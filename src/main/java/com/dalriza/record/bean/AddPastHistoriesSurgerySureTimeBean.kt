package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 手术时间 Bean
 */
class AddPastHistoriesSurgerySureTimeBean(
    var isShowStar: Boolean = false,
    var title: String = "手术时间",
    var selectText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
