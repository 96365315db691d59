/*
 * Holds one page of ECG sampling-status results: paging counts, a summary block and per-user
 * records with device, audit and contact details.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 心电采样状态
 */
class RecordEcgDataStaeItemBean : BaseCustomViewModel() {

    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    /**
     * Refers to the nested Expand below, which keeps its totals as strings, not the base package
     * Expand.
     */
    var expand: Expand = Expand()
    var elements: ArrayList<Element> = ArrayList()


    class Element {
        var userId = ""
        var inspectionTime = ""
        var deviceStatus = ""
        var age = 0
        var deviceSn = ""
        var userName = ""
        var idCard = ""
        var auditStatus = ""
        var avatarUrl = ""
        var phone = ""
    }

    class Expand {
        var totalNumber: String = ""
        var totalCount: String = ""
        var expand: String = ""
    }

}
