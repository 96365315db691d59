/*
 * Same row shape as the other beans, but isShowStar defaults to true and the placeholder default
 * sits in unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingOtherGeneticHistoryItemProvider(
    var isShowStar: Boolean = true,
    var title: String = "残疾其他",
    var editText: String = "",
    var unit: String = "请输入",
) : BaseCustomViewModel()
