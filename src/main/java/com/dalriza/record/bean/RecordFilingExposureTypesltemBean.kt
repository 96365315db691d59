/*
 * Mutable state for one selection row: a star flag, a title, the chosen text kept in selectText,
 * and a hint string.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingExposureTypesltemBean(
    var isShowStar:Boolean=false,
     var title: String="暴露史（多选）",
    var selectText: String="",
    var hintText: String="请选择"):BaseCustomViewModel()
