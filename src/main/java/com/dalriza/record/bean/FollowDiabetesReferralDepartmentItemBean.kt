/*
 * Holds the star flag, title, typed text and hint for one editable row in a diabetes follow-up
 * form.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesReferralDepartmentItemBean(var isShowStar: Boolean = false,  //是否显示*号
                                               var title: String = "转诊科别",  //标题
                                               var editText: String = "",  //编辑框内容
                                               var hintText: String = "请输入" //编辑框提示内容
) : BaseCustomViewModel()
