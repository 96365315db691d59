/*
 * Holds the editable state of the single-choice user-status row; the chosen option is kept as text
 * in selectText, empty by default.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowUserStatusItemBean(var isShowStar: Boolean = true,//是否显示必填
                               var title: String = "用户状态（单选）",//标题
                               var selectText: String = "",//选中文本信息
                               var hintText: String = "请选择",//提示信息
) : BaseCustomViewModel() {

}
