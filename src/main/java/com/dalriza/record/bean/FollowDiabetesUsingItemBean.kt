/*
 * Holds the star flag, title, typed text and hint for one editable usage row.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesUsingItemBean(
    var isShowStar: Boolean = false,  //是否显示*号
    var title: String = "用法",  //标题
    var editText: String = "",  //编辑框内容
    var hintText: String = "请输入" //编辑框提示内容
) : BaseCustomViewModel()
