/*
 * Result model wrapping one data string, which is empty until it is set.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceBindEquipmentResultBean : BaseCustomViewModel() {
    /**
     * data
     */
    var data: String = ""
}
