package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * @Description:建档-收缩压
 */
class RecordFilingShrinkinghPressureltemBean(
    var isShowStar:Boolean=true,
    var title:String="收缩压",
    var editText:String="",
    var unit:String="mmHg"
) : BaseCustomViewModel()
