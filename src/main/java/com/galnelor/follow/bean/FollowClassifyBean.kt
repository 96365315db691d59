/*
 * Holds one page of follow-up records in mutable properties that start at zero, empty strings and
 * an empty list, so an instance built without data reads as blank rather than null. ElementBean
 * carries a single record with patient, doctor and status text, and only its check-record field is
 * nullable.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.EquipCheckRecordVO

/**
 * 随访记录分页：GET /doctor/follow 与 /doctor/follow/{patientUserId}/patientFollow 的一页
 */
class FollowClassifyBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {
        // 随访记录id
        var id: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var patientAvatarUrl: String = ""
        var age: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        // 随访备注
        var content: String = ""
        var endTime: String = ""
        var userStatus: String = ""
        // 随访方式
        var type: String = ""
        var doctorAvatarUrl: String = ""
        var doctorUserName: String = ""
        // 最近一次检测，没有检测时为 null
        var equipCheckRecordVO: EquipCheckRecordVO? = null
    }
}
