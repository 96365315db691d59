package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * @Description:建档-文化程度
 */
class RecordFilingStandardCultureItemBean(
    var isShowStar:Boolean=false,
    var title:String="文化程度 (单选)",
    var editText:String="",
    var hintText:String="请选择"
) : BaseCustomViewModel()
