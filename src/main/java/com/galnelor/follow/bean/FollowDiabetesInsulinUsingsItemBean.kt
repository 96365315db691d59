/*
 * Holds the title, hint and selected text for a multi-select insulin dosage row, starred by
 * default.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesInsulinUsingsItemBean(
    var isShowStar: Boolean = true,  //是否显示*号
    var title: String = "胰岛素用量（多选）",  //标题
    var selectText: String = "",  //选中内容
    var hintText: String = "请选择" //编辑框提示内容
) : BaseCustomViewModel()
