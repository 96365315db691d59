package com.dalriza.base.bean

/**
 * Unlike the string fields, the three nested records default to null. Check each for null before
 * reading it.
 */
class FollowVO(): Follow() {

    /**
     * id and followId are separate fields, and both default to an empty string.
     */
    var id: String = ""
    // 患者电话
    var patientPhone: String =""
    // 患者名称
    var patientUserName: String =""
    // 患者身份证号码
    var patientIdCard: String =""
    // 身高
    var height : String =""
    //体重
    var weight : String =""
    //头像
    var patientAvatarUrl: String =""
    //年龄
    var age : String =""
    //住址
    var patientAddress: String =""
    // 医生名称
    var doctorUserName: String = ""
    // 医院名称
    var hospitalName: String = ""
    // 医生头像
    var doctorAvatarUrl :String = ""
    // 医生电话
    var doctorPhone: String = ""
    // 医生类别
    var doctorType: String = ""

    // 关联设备检测记录
    var equipCheckRecordVO: EquipCheckRecordVO ?= null
    // 随访高血压
    var followBloodMongo: FollowBloodMongo ?= null
    // 随访糖尿病
    var followDiabetesMongo: FollowDiabetesMongo ?= null
    // 随访id
    var followId: String = ""
}
