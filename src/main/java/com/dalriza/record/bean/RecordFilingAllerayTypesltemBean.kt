/*
 * Holds one form row for multi-choice allergen types, keeping the chosen text in editText.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingAllerayTypesltemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "过敏物质（多选）",
    var editText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
