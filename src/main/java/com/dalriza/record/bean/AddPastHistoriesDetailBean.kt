package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 详细信息  Bean
 */
class AddPastHistoriesDetailBean (
    var isShowStar:Boolean = false,
    var title:String = "详细信息",
    var editText:String = "",
    var hintText:String = "请输入详细信息…"
):BaseCustomViewModel()
