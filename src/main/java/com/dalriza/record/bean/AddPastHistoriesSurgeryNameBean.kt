package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 新增既往史时 手术名称 Bean
 */
class AddPastHistoriesSurgeryNameBean(
    var isShowStar: Boolean = false,
    var title: String = "手术名称",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel()
