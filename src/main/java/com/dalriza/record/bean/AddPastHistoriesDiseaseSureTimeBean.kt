package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 新增既往史时 确诊时间 Bean
 */
class AddPastHistoriesDiseaseSureTimeBean (
    var isShowStar:Boolean = false,
    var title:String = "确诊时间",
    var selectText:String = "",
    var hintText:String = "请选择"
): BaseCustomViewModel()
