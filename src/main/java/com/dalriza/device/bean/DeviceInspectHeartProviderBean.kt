/*
 * Holds a title and a list of entries, each with an Int icSrc, an Int type and a title, all
 * defaulting to zero or empty.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceInspectHeartProviderBean : BaseCustomViewModel() {
    var title: String = ""
    var elements: MutableList<Element> = mutableListOf()

    class Element : BaseCustomViewModel() {
        var icSrc: Int = 0
        var type: Int = 0
        var title: String = ""
    }
}
