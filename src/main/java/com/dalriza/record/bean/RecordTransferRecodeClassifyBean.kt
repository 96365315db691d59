/*
 * Holds one page of transfer records in the same shape as RecordTransferMainClassifyBean, with a
 * smaller patient summary. It has no device state and no ID card, height or weight. Its check
 * record carries resultType in place of the per-condition status fields. Fields default to zero,
 * empty text or fresh objects, so new instances hold no nulls.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordTransferRecodeClassifyBean : BaseCustomViewModel() {

    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var expand: String = ""
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {

        var transferId: String = ""
        var patientUserId: String = ""
        var doctorUserId: String = ""
        var doctorName: String = ""
        var transferType: String = ""
        var transferStatus: String = ""
        // The type is inferred from the initializer, which builds the nested transferPatientInfoVO
        // class declared below.
        var transferPatientInfoVO = transferPatientInfoVO()
    }

    class transferPatientInfoVO {

        var name: String = ""
        var age: String = ""
        var avatarUrl: String = ""
        var patientUserId: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        var healthStatus: String = ""
        var equipCheckRecordVO: EquipCheckRecordVO = EquipCheckRecordVO()
        var followRecordVO: FollowRecordVO = FollowRecordVO()
    }

    class FollowRecordVO {

        var startTime: String = ""
        var endTime: String = ""
        var content: String = ""
        var type: String = ""
        var id: String = ""
        var userStatus: String = ""
    }

    class EquipCheckRecordVO {

        var inspectionTime: String = ""
        var patientUserId: String = ""
        var resultType: String = ""
        var diseaseType: String = ""
    }
}
