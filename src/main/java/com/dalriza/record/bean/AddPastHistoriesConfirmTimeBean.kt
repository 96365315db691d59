package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 *确诊时间   Bean
 */
class AddPastHistoriesConfirmTimeBean (
    var isShowStar:Boolean = false,
    var title:String = "确诊时间",
    var selectText:String = "",
    var hintText:String = "请选择"
): BaseCustomViewModel()
