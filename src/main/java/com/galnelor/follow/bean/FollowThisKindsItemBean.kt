/*
 * Holds the editable state of the single-choice follow-up category row; the selection is kept as
 * plain text, empty by default.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowThisKindsItemBean(var isShowStar: Boolean = true,//是否显示必填
                              var title: String = "此次随访分类（单选）",//标题
                              var selectText: String = "",//选中文本信息
                              var hintText: String = "请选择",//提示信息
) : BaseCustomViewModel() {

}
