/*
 * Holds one form row for fasting blood glucose, pairing typed value with a unit shown beside it.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingBloodGlucoseltemBean constructor(
    var isShowStar: Boolean = false,
    var title: String = "空腹血糖",
    var editText: String = "",
    var unit: String = "mmol/L"
) : BaseCustomViewModel()
