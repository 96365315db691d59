/*
 * One page of results: the four counters start at 0 and elements at an empty list. Each element
 * pairs a patient id with a nested info object whose string fields start empty.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 转诊中列表（GET /doctor/transfer/record/{keyWord}）的一页，结构同 RecordTransferRecodeClassifyBean。
 */
class RecordTransferWaitClassifyBean : BaseCustomViewModel() {

    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {
        var patientUserId: String = ""
        // Created with the element, so it is never null on a new instance.
        var transferPatientInfoVO = transferPatientInfoVO()
    }

    class transferPatientInfoVO {
        var name: String = ""
        var age: String = ""
        var avatarUrl: String = ""
        var patientUserId: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        /**
         * Both nested records start null, so readers must check them before use.
         */
        var equipCheckRecordVO: EquipCheckRecordVO? = null
        var followRecordVO: FollowRecordVO? = null
    }

    class FollowRecordVO {
        var startTime: String = ""
        var content: String = ""
        var userStatus: String = ""
    }

    class EquipCheckRecordVO {
        var inspectionTime: String = ""
        var resultType: String = ""
        var diseaseType: String = ""
    }
}
