package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 既往史输血Bean
 */
class AddPastHistoriesBloodTitleBean (
    var isShowStar:Boolean = false,
    var title:String = "既往史",
    var selectText:String = "输血",
    var hintText:String = "请输入"
):BaseCustomViewModel()
