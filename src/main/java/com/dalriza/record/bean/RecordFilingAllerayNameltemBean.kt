/*
 * Holds one form row for an allergen name, keeping the typed text in selectText.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingAllerayNameltemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "过敏物质名称",
    var selectText: String = "",
    var hintText: String = "请输入"
) : BaseCustomViewModel()
