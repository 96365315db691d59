/*
 * Mutable state for one selection row, shaped like the exposure row: a star flag, a title, the
 * chosen text in selectText, and a hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingGeneticHistoryltemBean(
    var isShowStar:Boolean=false,
     var title: String="遗传病史（单选）",
    var selectText: String="",
    var hintText: String="请选择"):BaseCustomViewModel()
