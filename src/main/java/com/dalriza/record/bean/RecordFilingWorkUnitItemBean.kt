package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * @Description:建档-工作单位
 */
class RecordFilingWorkUnitItemBean(
    var isShowStar:Boolean=false,
    var title:String="工作单位",
    var editText:String="",
    var hintText:String="请输入"
) : BaseCustomViewModel()
