package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 日吸烟量 (输一输)
 *
 */
class RecordFilingDaySmokingItemBean (var isShowStar: Boolean = true,
var title: String = "日吸烟量",
var editText: String = "",
var unit: String = "支"):BaseCustomViewModel(){
}
