/*
 * Holds one form row for multi-choice family history, keeping the chosen text in selectText.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingArchivesFamilyltemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "家族史（多选）",
    var selectText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
