/*
 * Extends nothing, unlike the other beans; every field, even height, weight and BMI, is a String
 * that starts empty.
 */
package com.dalriza.record.bean

/**
 * 简易建档表单收集的内容，均为界面上的文字。
 */
class RecordSimpleArchiveSignleBean {
    var patientUserId: String = ""
    var name: String = ""
    var idCard: String = ""
    var photoUrl: String = ""
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var addressStreet: String = ""
    var height: String = ""
    var weight: String = ""
    var BMI: String = ""
    var phone: String = ""
    var specialPlane: String = ""
}
