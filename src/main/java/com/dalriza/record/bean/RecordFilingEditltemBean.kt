/*
 * Mutable state for one text-entry row that shows a unit label; the star is off by default and the
 * unit defaults to mmol/L.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingEditltemBean(
    var isShowStar:Boolean=false,
     var title: String="空腹血糖",
    var editText: String="",
    var unit: String="mmol/L"):BaseCustomViewModel()
