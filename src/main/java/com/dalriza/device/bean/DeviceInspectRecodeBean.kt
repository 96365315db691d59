/*
 * Holds one page of inspection records: page counters, an Expand block and the Element rows, each
 * a flat set of flags and text fields that default to false, zero or empty.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class DeviceInspectRecodeBean : BaseCustomViewModel() {

    var page: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: MutableList<Element> = mutableListOf()
    var expand: Expand = Expand()
    /**
     * Defaults to 20 while the other counters start at zero, so an unfilled instance still reports
     * a nonzero page size.
     */
    var pageSize: Int = 20

    /**
     * One record; the two pressure readings are Ints defaulting to 0, while scores, times and the
     * other values are kept as text.
     */
    class Element : BaseCustomViewModel() {
        var aiFlag: Boolean = false
        var auditFlag: Boolean = false
        var diastoleLowPressure: Int = 0
        /**
         * Because the name starts with is, Kotlin names its JVM accessors isAnalysisIng and
         * setAnalysisIng.
         */
        var isAnalysisIng: Boolean = false
        var pushFlag: Boolean = false
        var shrinkHighPressure: Int = 0
        var createTime: String = ""
        var detectType: String = ""
        var diseaseType: String = ""
        var ecgUrl: String = ""
        var equipmentResourceType: String = ""
        var fileImagePath: String = ""
        var heartRateScore: String = ""
        var heartRateStatus: String = ""
        var hospitalId: String = ""
        var hospitalName: String = ""
        var id: String = ""
        var inspectionTime: String = ""
        var name: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var patientUserPhone: String = ""
        var reportNo: String = ""
        var reportResult: String = ""
        var serialNumber: String = ""
        var title: String = ""

        var auditStatus: String = ""
        var auditorName: String = ""
        var auditorUserId: String = ""
        var diseaseStatus: String = ""
        var glucoseScore: String = ""
        var uploadUserName: String = ""
        var thirdCheckNum: String = ""

        var aiTime: String = ""
        var auditTime: String = ""
        var pushTime: String = ""
        var pdfUrl: String = ""
    }
}
