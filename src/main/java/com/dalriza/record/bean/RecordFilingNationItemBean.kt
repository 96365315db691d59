/*
 * Mutable state for one form row: title, entered editText starting empty, a hintText placeholder
 * and a star flag.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingNationItemBean(var isShowStar: Boolean = false,
                                 var title: String = "民族",
                                 var editText: String = "",
                                 var hintText: String = "请输入") : BaseCustomViewModel() {
}
