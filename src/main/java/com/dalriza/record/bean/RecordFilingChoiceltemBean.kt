/*
 * Mutable choice-row model holding a title, selected text, hint, and star-display flag, each with
 * a default.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingChoiceltemBean(var isShowStar: Boolean = false,
var title: String = "",
var selectText: String = "",
var hint: String = ""): BaseCustomViewModel() {
}
