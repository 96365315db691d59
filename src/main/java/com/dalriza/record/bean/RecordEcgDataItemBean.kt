/*
 * Holds one page of ECG data results: paging counts, the shared base Expand block and a list of
 * per-monitor-time counts by wait state.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class RecordEcgDataItemBean : BaseCustomViewModel() {

    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var expand: Expand = Expand()
    var elements: List<Element> = ArrayList()

    class Element {
        var totalCount = 0
        var waitAuditCount = 0
        var waitPrintCount = 0
        var waitUploadCount = 0
        var monitorTime = ""
    }
}
