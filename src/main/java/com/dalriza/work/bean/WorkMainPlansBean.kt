/*
 * Holds one page of plan records: paging counters, an extra expand holder and the list of element
 * records.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

class WorkMainPlansBean : BaseCustomViewModel() {
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    /**
     * Starts as a fresh Expand whose only field is empty.
     */
    var expand = Expand()
    /**
     * Defaults to an empty list, so an unset page yields zero elements.
     */
    var elements: List<ElementBean> = emptyList()

    class Expand {
        var expand = ""
    }

    /**
     * Every field, times and statuses included, is a string defaulting to empty, so callers parse
     * numbers and dates themselves.
     */
    class ElementBean : BaseCustomViewModel() {
        var cancelReason = ""
        var cancelTime = ""
        var content = ""
        var deletedStatus = ""
        var diabetesStatus = ""
        var doctorAvatarUrl = ""
        var doctorUserId = ""
        var doctorUserName = ""
        var doctorUserPhone = ""
        var endTime = ""
        var finishTime = ""
        var followId = ""
        var healthStatus = ""
        var heartRateStatus = ""
        var height = ""
        var highBloodStatus = ""
        var hospitalId = ""
        var hospitalName = ""
        var id = ""
        var patientAddress = ""
        var patientAvatarUrl = ""
        var patientIdCard = ""
        var patientPhone = ""
        var patientUserId = ""
        var patientUserName = ""
        var resource = ""
        var startTime = ""
        var status = ""
        var type = ""
        var weight = ""
    }
}
