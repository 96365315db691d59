/*
 * Holds the star flag, title, hint and typed text for a free-text other-symptom row.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesSymptomOtherTypeItemBean(
    var isShowStar: Boolean = false,  //是否显示*号
    var title: String = "其他症状",  //标题
    var hintText: String = "请输入",  //编辑提示内容
    var editText: String = ""
) : BaseCustomViewModel()
