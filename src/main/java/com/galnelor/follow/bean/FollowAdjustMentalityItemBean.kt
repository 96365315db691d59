/*
 * Row data for a single-choice mental-adjustment field, starred by default, holding the selected
 * text and a placeholder hint.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowAdjustMentalityItemBean(var isShowStar:Boolean = true,
                                    var title:String = "心理调整（单选）",
                                    var selectText:String = "",
                                    var hintText:String = "请选择"):BaseCustomViewModel() {
}
