/*
 * Holds one page of transfer records. Paging counters sit at the top level. Each entry in elements
 * nests a patient summary, which in turn nests a check record and a follow-up, plus the device
 * state for that transfer. Every field starts as zero, an empty string or a fresh nested object,
 * so a newly built instance can be read down to any leaf without null checks. Statuses, ages and
 * times are kept as text, so callers must parse them.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordTransferMainClassifyBean : BaseCustomViewModel() {

    /**
     * The paging counters default to 0, so an unfilled instance reports page 0 of 0.
     */
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: String = ""
    /**
     * Defaults to an empty list, so iterating before data is set does nothing.
     */
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {

        var transferId: String = ""
        var patientUserId: String = ""
        var doctorUserId: String = ""
        var doctorName: String = ""
        var transferType: String = ""
        var transferStatus: String = ""
        var transferPatientInfoVO: transferPatientInfoVO = transferPatientInfoVO()
        var equipmentState: EquipmentState = EquipmentState()
    }

    /**
     * Unlike ElementBean, this and the other nested holders below do not extend
     * BaseCustomViewModel.
     */
    class EquipmentState {

        var id: String = ""
        var patientUserId: String = ""
        var doctorUserId: String = ""
        var deviceSn: String = ""
        var deviceStatus: String = ""
        var ecgComingMode: String = ""
        var ecgStartTime: String = ""
        var takeTime: String = ""
        var sleepModeState: String = ""
        var createTime: String = ""
        var updateTime: String = ""
    }

    class transferPatientInfoVO {

        var name: String = ""
        var age: String = ""
        var avatarUrl: String = ""
        var patientUserId: String = ""
        var idCard: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        var healthStatus: String = ""
        var height: String = ""
        var weight: String = ""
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
        var diabetesStatus: String = ""
        var diseaseType: String = ""
        var heartRateStatus: String = ""
        var highBloodStatus: String = ""
        var id: String = ""
        var inspectionTime: String = ""
        var patientUserId: String = ""
    }
}
