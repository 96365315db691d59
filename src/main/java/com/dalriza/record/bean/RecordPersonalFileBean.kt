/*
 * Holds one record's personal, location, status, doctor and device fields as mutable properties.
 * Each one starts at an empty string, zero, false or a newly built object, so a freshly
 * constructed instance has no nulls. No code links the paired fields, such as province and
 * provinceAdCode, so whoever sets one must keep the other consistent.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.ArchivesMongo
import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.EquipmentBloodPressure
import com.dalriza.base.bean.EquipmentGlucose
import com.dalriza.base.bean.EquipmentHeartRate

class RecordPersonalFileBean : BaseCustomViewModel() {
    var address: String = ""
    var age: Int = 0
    var area: String = ""
    var areaAdCode: String = ""
    var avatarUrl: String = ""
    var birthday: String = ""
    var city: String = ""
    var cityAdCode: String = ""
    var contact: String = ""
    var gender: String = ""
    var height: Int = 0
    var healthScore: Int = 0
    var weight: Int = 0
    var province: String = ""
    var provinceAdCode: String = ""
    var diabetesStatus: String = ""
    var healthStatus: String = ""
    var highBloodStatus: String = ""
    var heartRateStatus: String = ""
    var id: String = ""
    var idCard: String = ""
    var name: String = ""
    var phone: String = ""
    /**
     * This is a single bean here, while the search element's field of the same name is a list of
     * strings.
     */
    var userTemplateVO: BaseEducationPrescriptionBean = BaseEducationPrescriptionBean()

    var doctorUserId: String = ""
    var doctorUserName: String = ""
    var doctorUserPhone: String = ""
    var isArchives: Boolean = false
    var isCollected: Boolean = false
    var archivesMongo: ArchivesMongo = ArchivesMongo()
    var equipmentBloodPressure: EquipmentBloodPressure = EquipmentBloodPressure()
    var equipmentGlucose: EquipmentGlucose = EquipmentGlucose()
    var equipmentHeartRate: EquipmentHeartRate = EquipmentHeartRate()

}
