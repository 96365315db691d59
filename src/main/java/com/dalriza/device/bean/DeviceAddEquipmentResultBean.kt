/*
 * Result model holding a single id string, which is empty by default.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceAddEquipmentResultBean : BaseCustomViewModel() {
    /**
     * id
     */
    var id: String = ""
}
