/*
 * Mutable row state: a title, editText starting empty, a hintText default, and isShowStar off
 * unless the caller sets it.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPhoneItemBean(var isShowStar: Boolean = false,
                                var title: String = "手机",
                                var editText: String = "",
                                var hintText: String = "请输入") : BaseCustomViewModel() {
}
