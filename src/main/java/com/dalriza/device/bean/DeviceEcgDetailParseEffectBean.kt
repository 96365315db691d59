/*
 * Wraps one EcgParseReportBean in data, which is created eagerly so it is never null by default.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceEcgDetailParseEffectBean : BaseCustomViewModel() {
    /**
     * data
     */
    var data: EcgParseReportBean = EcgParseReportBean()
}
