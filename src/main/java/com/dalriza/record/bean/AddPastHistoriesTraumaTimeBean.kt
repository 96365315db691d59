package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 外伤时间 Bean
 */
class AddPastHistoriesTraumaTimeBean(
    var isShowStar: Boolean = false,
    var title: String = "外伤时间",
    var selectText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
