/*
 * Holds an initially empty mutable list of Element, which declares no fields of its own.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceInspectLowDiseaseProviderBean : BaseCustomViewModel() {
    var elements: MutableList<Element> = ArrayList()

    class Element : BaseCustomViewModel() {
    }
}
