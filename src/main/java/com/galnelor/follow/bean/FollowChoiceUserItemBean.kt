/*
 * Row data for choosing a user, starred by default, holding the selected text, a hint, a unit and
 * an avatar URL.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowChoiceUserItemBean(var isShowStar:Boolean = true,
                var title:String = "选择用户",
                var selectText:String = "",
                var hintText:String = "请选择",
                var unit:String="",var avatarUrl:String = "")
    :BaseCustomViewModel() {

}
