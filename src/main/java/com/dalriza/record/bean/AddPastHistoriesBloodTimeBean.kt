package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 输血时间 Bean
 */
class AddPastHistoriesBloodTimeBean (
    var isShowStar:Boolean = false,
    var title:String = "输血时间",
    var selectText:String = "",
    var hintText:String = "请选择"
):BaseCustomViewModel()
