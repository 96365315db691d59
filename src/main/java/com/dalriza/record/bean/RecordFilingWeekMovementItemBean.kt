package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * @Description:建档-运动次/周
 */
class RecordFilingWeekMovementItemBean(
    var isShowStar:Boolean=true,
    var title:String="运动次/周",
    var editText:String="",
    var unit:String="次"
) : BaseCustomViewModel()
