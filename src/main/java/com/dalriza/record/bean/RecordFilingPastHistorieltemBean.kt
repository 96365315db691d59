/*
 * Row state keyed on selectText rather than editText: it starts empty, while hintText supplies the
 * default placeholder string.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPastHistorieltemBean(var isShowStar: Boolean = false,
                                       var title: String = "既往史",
                                       var selectText: String = "",
                                       var hintText: String = "请选择") : BaseCustomViewModel() {
}
