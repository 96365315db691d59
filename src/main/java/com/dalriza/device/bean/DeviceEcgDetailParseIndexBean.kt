/*
 * Holds one parsed ECG report; data starts as an empty report instead of null.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceEcgDetailParseIndexBean : BaseCustomViewModel() {

    var data: EcgParseReportBean = EcgParseReportBean()
}
