/*
 * Mutable state for one entry row with a unit label; the star is on by default, with the same
 * title and unit defaults as the height row.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingMaritalStausItemBean(
    var isShowStar:Boolean=true,
     var title: String="身高",
    var editText: String="",
    var unit: String="cm"):BaseCustomViewModel()
