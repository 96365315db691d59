package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 家族史中一位亲属的一行：选中的疾病以逗号连接显示在 selectText 中。
 */
class ArchivesFamilyItemBean(
    var isShowStar: Boolean,
    var title: String,
    var selectText: String,
    var hintText: String
) : BaseCustomViewModel()
