package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 新增既往史时 外伤名称 Bean
 */
class AddPastHistoriesTraumaNameBean(
    var isShowStar: Boolean = false,
    var title: String = "外伤名称",
    var editText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel()
