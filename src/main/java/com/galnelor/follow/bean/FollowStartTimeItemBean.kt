/*
 * Holds the editable state of the follow-up start-date row; selectText starts empty and holds the
 * chosen value as text.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowStartTimeItemBean(var isShowStar: Boolean = true,//是否显示必填
                              var title: String = "随访开始日期",//标题
                              var selectText: String = "",//选中文本信息
                              var hintText: String = "请选择",//提示信息
) : BaseCustomViewModel() {

}
