/*
 * Mutable row state: a title, an empty editText, and unit holding the placeholder default; every
 * field can be overwritten after construction.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingOtherGreneticHistoryItemBean(var isShowStar: Boolean = false,

                                               var title: String = "遗传病史其他",
                                               var editText: String = "",
                                               var unit: String = "请输入") : BaseCustomViewModel() {
}
