package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 输血量  Bean
 */
class AddPastHistoriesBloodVolumeBean (
    var isShowStar:Boolean = false,
    var title:String = "输血量",
    var editText:String = "",
    var hintText:String = "请输入",
    var unit:String = "cc"
):BaseCustomViewModel()
