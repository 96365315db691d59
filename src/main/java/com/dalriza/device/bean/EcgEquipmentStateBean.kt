package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The state record of one recorder (GET /doctor/equipment/state). ecgComingMode 5 means a 24-hour
 * recording is still open on it.
 */
class EcgEquipmentStateBean : BaseCustomViewModel() {
    var id: String = ""
    var patientUserId: String = ""
    var deviceSn: String = ""
    var deviceStatus: String = ""
    var ecgComingMode: Int = 0
    var ecgStartTime: String = ""
    var firmwareVersion: String = ""
}
