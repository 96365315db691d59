/*
 * Mutable state for one titled text-entry row: a required-star flag, a title, the entered text and
 * a hint, all with defaults.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingEditlHaveTitletemBean(
    var isShowStar:Boolean=false,
     var title: String="空腹血糖",
    var editText: String="",
    var hint: String="请输入"):BaseCustomViewModel()
