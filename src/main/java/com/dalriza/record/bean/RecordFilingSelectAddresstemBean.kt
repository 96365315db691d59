/*
 * Row state whose parameters run title, hintText, selectText, so positional callers must follow
 * this order rather than the other beans' order.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingSelectAddresstemBean(var isShowStar: Boolean = false,
                                       var title: String = "选择地区",
                                       var hintText: String = "省、市、区",
                                       var selectText: String = ""

) : BaseCustomViewModel() {
}
