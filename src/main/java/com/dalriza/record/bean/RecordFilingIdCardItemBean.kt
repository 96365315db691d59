/*
 * Mutable state for one text-entry row; the star is on by default, and it carries a hint but no
 * unit label.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingIdCardItemBean(
    var isShowStar: Boolean = true, var title: String = "身份证号", var hintText: String = "请输入",
    var editText: String = ""
) :
    BaseCustomViewModel()
