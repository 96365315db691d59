/*
 * Wraps a mutable list of Element entries, each holding text fields and a selection flag.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserEducationTemplateBean: BaseCustomViewModel() {
    var elements:MutableList<Element> = mutableListOf()

    class Element : BaseCustomViewModel() {
        // Starts false on each new Element, so nothing is selected until code sets it.
        var isSelect: Boolean = false
        var content: String = ""
        var createTime: String = ""
        var id: String = ""
        var name: String = ""
        var userName: String = ""
    }

}
