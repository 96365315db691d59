package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 新增既往史时 疾病名称 Bean
 */
class AddPastHistoriesDiseaseNameBean (
    var isShowStar:Boolean = false,
    var title:String = "疾病名称",
    var editText:String = "",
    var hintText:String = "请输入"
):BaseCustomViewModel()
