/*
 * Mutable state for one text-entry row, shaped like the ID-card row; the star is on by default and
 * it has a hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingNameItemBean(
    var isShowStar: Boolean = true, var title: String = "姓名", var hintText: String = "请输入",
    var editText: String = ""
) :
    BaseCustomViewModel()
