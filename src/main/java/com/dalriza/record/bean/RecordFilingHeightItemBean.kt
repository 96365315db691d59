/*
 * Mutable state for one entry row with a unit label; the star is off by default and the unit
 * defaults to cm.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingHeightItemBean(
    var isShowStar:Boolean=false,
     var title: String="身高",
    var editText: String="",
    var unit: String="cm"):BaseCustomViewModel()
