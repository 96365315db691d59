/*
 * Holds one page of record statistics: paging counters, an Expand block of totals, and
 * per-monitorTime Element rows.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordMonitorDataItemBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: Expand = Expand()
    var elements: List<Element> = arrayListOf()

    class Expand(
        var peopleNumber: Int = 0,
        var frequency: Int = 0,
        var exceptionFrequency: Int = 0
    )

    /**
     * Each row gives counts for one monitorTime: waiting to print, waiting for audit, waiting to
     * upload, and the total.
     */
    class Element {

        var monitorTime: String = ""
        var waitPrintCount:Int=0
        var waitAuditCount:Int=0
        var totalCount:Int=0
        var waitUploadCount:Int=0
    }
}
