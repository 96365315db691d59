/*
 * Same four-field shape as the phone row, differing only in the default title string; all fields
 * stay mutable.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPlaneItemBean(var isShowStar: Boolean = false,
                                var title: String = "座机",
                                var editText: String = "",
                                var hintText: String = "请输入") : BaseCustomViewModel() {
}
