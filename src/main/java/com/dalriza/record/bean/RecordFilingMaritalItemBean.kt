/*
 * Mutable state for one selection-style row that keeps its chosen value in editText and has a hint
 * rather than a unit.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingMaritalItemBean(
    var isShowStar:Boolean=false,
     var title: String="婚姻情况（单选）",
    var editText: String="",
    var hintText: String="请选择"):BaseCustomViewModel()
