/*
 * Holds one app version record; every field, versionCode included, is a String defaulting to
 * empty, so numeric comparison needs parsing.
 */
package com.dalriza.base.bean

class BaseAppVersionBean : BaseCustomViewModel(){
    var code: String = ""
    var appType: String = ""
    var createTime: String =""
    var deviceType: String =""
    var id: String =""
    var updateLog: String =""
    var updateTime: String =""
    var url: String =""
    var versionCode: String =""
    var versionString: String =""
}
