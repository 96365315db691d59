/*
 * Holds one template record with plain mutable fields. Each field starts as an empty string, zero
 * or an empty list, so no field is ever null.
 */
package com.dalriza.record.bean

class UserTemplateVO {
    var updateTime: String = ""
    var createTime: String = ""
    var age: Int = 0
    var id: String = ""
    var patientUserId: String = ""
    var doctorUserId: String = ""
    var doctorType: String = ""
    var patientName: String = ""
    var doctorName: String = ""
    var avatarUrl: String = ""
    var diabetesStatus: String = ""
    var heartRateStatus: String = ""
    var highBloodStatus: String = ""
    var templateContents: String = ""
    var templateNames: String = ""
    var templates: MutableList<String> = mutableListOf()
}
