package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 既往史类型 Bean
 */
class AddPastHistoriesTitleBean(
    var isShowStar: Boolean = false,
    var title: String = "既往史类型",
    var selectText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
