/*
 * Holds a doctor's profile and hospital link as String fields defaulting to empty; doctorUserId
 * and userId are separate, independently set properties.
 */
package com.dalriza.base.bean

class BaseDoctorInfoBean : BaseCustomViewModel() {
    var avatarUrl: String  = ""
    var background: String   = ""
    var doctorUserId: String  = ""
    var doctorType: String  =""
    var doctorUserName: String  = ""
    var hospitalName: String =""
    var hospitalId: String =""
    var idCard: String =""
    var name: String =""
    var phone: String =""
    var userId: String =""
    var signUrl: String =""
}
