/*
 * Row state with an empty selectText and a hintText default shared with the other selectText rows,
 * plus a star flag.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPermanentItemBean(var isShowStar: Boolean = false,
                                    var title: String = "常住类型 (单选)",
                                    var selectText: String = "",
                                    var hintText: String = "请选择") : BaseCustomViewModel() {
}
