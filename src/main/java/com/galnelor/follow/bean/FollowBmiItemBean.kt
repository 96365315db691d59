/*
 * Row data for the BMI field, unstarred by default, with empty selected text and hint.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowBmiItemBean(var isShowStar:Boolean = false,
                        var title:String = "BMI",
                        var selectText:String = "",
                        var hintText:String = "") :BaseCustomViewModel(){

}
