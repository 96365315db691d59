package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * @Description:建档-体重
 */
class RecordFilingWeightItemBean(
    var isShowStar:Boolean=false,
    var title:String="体重",
    var editText:String="",
    var unit:String="kg"
) : BaseCustomViewModel()
