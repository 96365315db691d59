/*
 * Describes one row of the archive-building form: its type and radio state, left title, right hint
 * and content, avatar URL, required flag and selectable elements.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordBuildArchiveInfoBean : BaseCustomViewModel() {
    var itemModel: Int = 0 //条目类型
    var itemRadioModel: Int = 0 //单选状态
    var isOpen: Boolean = false //是否展开
    var itemLeftTitle: String = ""  //左侧标题
    var itemRightHint: String = ""  //右侧提示
    var itemRightContent = ""//右侧内容
    var itemAvatorUrl = ""
    var elements: MutableList<Element> = mutableListOf()
    var isNeed: Boolean = false  // 是否必填内容

    class Element : BaseCustomViewModel() {
        var elementName = ""
        var isSelected = false
    }
}
