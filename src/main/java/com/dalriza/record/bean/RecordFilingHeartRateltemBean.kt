/*
 * Mutable state for one numeric entry row; the star is on by default, the text starts empty and
 * the unit is bpm.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingHeartRateltemBean(
    var isShowStar:Boolean=true,
     var title: String="心率",
    var editText: String="",
    var unit: String="bpm"):BaseCustomViewModel()
