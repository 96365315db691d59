/*
 * Row data for a weight-advice input that is not starred by default, holding the typed text and a
 * "kg" unit.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowAdviseWeightItemBean(var isShowStar:Boolean = false,
                                 var title:String = "体重建议",
                                 var editText:String = "",
                                 var unit:String = "kg")
    :BaseCustomViewModel() {
}
