package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The server's state of a batch of recorders (GET /doctor/equipment/state/batch): one DevBean for each
 * serial number the server knows.
 */
class DeviceEquipmentHttpStateBean : BaseCustomViewModel() {
    var elements: MutableList<DevBean> = mutableListOf()
}
