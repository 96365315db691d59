/*
 * Empty result model that adds nothing to BaseCustomViewModel.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceClearEquipmentResultBean : BaseCustomViewModel()
