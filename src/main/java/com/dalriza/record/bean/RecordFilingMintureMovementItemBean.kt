/*
 * Mutable state for one numeric entry row; the star is on by default, the text starts empty and it
 * has a unit label.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingMintureMovementItemBean(
    var isShowStar:Boolean=true,
     var title: String="运动分钟/次",
    var editText: String="",
    var unit: String="分钟"):BaseCustomViewModel()
