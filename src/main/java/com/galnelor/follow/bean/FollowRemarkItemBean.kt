/*
 * Holds the editable state of the follow-up remark row in a form: a required-marker flag, title,
 * typed text and hint.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowRemarkItemBean(var isShowStar: Boolean = true,//是否显示必填
                           var title: String = "随访备注",//标题
                           var editText: String = "",//输入文本信息
                           var hintText: String = "mmHg",//提示信息
) : BaseCustomViewModel() {

}
