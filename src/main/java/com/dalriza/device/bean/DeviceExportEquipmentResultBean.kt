/*
 * Declares a result type with no fields beyond those of its base.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceExportEquipmentResultBean : BaseCustomViewModel() {
}
