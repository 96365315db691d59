/*
 * Row state whose value lives in selectText, starting empty, although its hintText default matches
 * the input rows' placeholder.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPeopleNameItemBean(var isShowStar: Boolean = false,
                                     var title: String = "建档人员姓名",
                                     var selectText: String = "",
                                     var hintText: String = "请输入") : BaseCustomViewModel() {
}
