/*
 * Holds one form row for a detailed address, with a title, input hint and typed text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingAddressDetailItemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "详细地址",
    var hintText: String = "请输入详细地址(小区楼栋、乡村地址等)",
    var editText: String = "",
) : BaseCustomViewModel()
