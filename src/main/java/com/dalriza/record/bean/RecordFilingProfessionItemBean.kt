/*
 * Mutable row state with editText starting empty; callers can override any default, since each
 * constructor parameter is an optional var.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingProfessionItemBean(var isShowStar: Boolean = false,
                                     var title: String = "职业",
                                     var editText: String = "",
                                     var hintText: String = "请输入") : BaseCustomViewModel() {
}
