package com.dalriza.device.bean

/**
 * One tile group of the device home: type (1 ECG, 2 chronic disease), its title and its tiles.
 */
class DeviceMainInspectionBean(var type: Int) {
    var title: String = ""
    var elements: MutableList<Element> = mutableListOf()

    class Element {
        var src: Int = 0
        var title: String = ""
    }
}
