/*
 * Holds a person's identity details, their address split into province, city and area, and three
 * third-party ids, all as mutable strings that default to empty rather than null.
 */
package com.dalriza.base.bean

class HomeOcrIdBean : BaseCustomViewModel() {
    var thirdApplyNum: String = ""
    var thirdCheckNum: String = ""
    var thirdPatientId: String = ""
    var name: String = ""
    var gender: String = ""
    var ethnic: String = ""
    var birthday: String = ""
    var address: String = ""
    var idCard: String = ""
    var province: String = ""
    var city: String = ""
    var area: String = ""
}
