/*
 * Holds one form row for single-choice mental adjustment, with title, chosen text and select hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingAdjustMentalityItemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "心理调整（单选）",
    var editText: String = "",
    var hintText: String = "请选择"
) : BaseCustomViewModel()
