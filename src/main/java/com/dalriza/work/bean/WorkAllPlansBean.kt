/*
 * Holds one page of plan records: paging counters, an expand string and a read-only list of
 * ElementBean rows. Each row joins doctor, patient and hospital identifiers and names with plan
 * timing, status, type and cancellation text, all as strings that default to empty.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 查询所有计划
 */
class WorkAllPlansBean : BaseCustomViewModel() {
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    /**
     * Here expand is a plain String, not the Expand type that the user beans use.
     */
    var expand: String = ""
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {
        var cancelReason: String = ""
        var cancelTime: String = ""
        var deletedStatus: String = ""
        var diabetesStatus: String = ""
        var doctorAvatarUrl: String = ""
        var doctorUserId: String = ""
        var doctorUserName: String = ""
        var endTime: String = ""
        var finishTime: String = ""
        var healthStatus: String = ""
        var highBloodStatus: String = ""
        var hospitalId: String = ""
        var hospitalName: String = ""
        var id: String = ""
        var patientAddress: String = ""
        var patientAvatarUrl: String = ""
        var patientPhone: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var resource: String = ""
        var startTime: String = ""
        var status: String = ""
        var type: String = ""
    }
}
