/*
 * Models one page of patient search results: page counters, an Expand object and a list of
 * ElementBean patients. Each patient has contact, address, doctor, health status and equipment
 * fields. The counters start at 0 and elements starts empty. Expand and ArchivesMongoDTO are
 * created when the object is built, so no field starts as null.
 */
package com.dalriza.base.bean

class RecordSearchPatientBean : BaseCustomViewModel() {
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var expand=Expand()
    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {
        var id: String = ""
        var name: String = ""

        /**
         * 年龄
         */
        var age: Int = 0
        var height: Int = 0
        var weight: Int = 0
        var gender: String = ""
        var phone: String = ""

        /**
         * 是否建档
         */
        var isArchives: Boolean = false

        /**
         * 是否已收藏
         */
        var isCollected: Boolean = false
        var contact: String = ""
        var idCard: String = ""
        var doctorUserId: String = ""
        var doctorUserName: String = ""
        var doctorUserPhone: String = ""
        var province: String = ""
        // Province, city and area each have a matching AdCode field stored next to the display
        // name.
        var provinceAdCode: String = ""
        var city: String = ""
        var cityAdCode: String = ""
        var area: String = ""
        var areaAdCode: String = ""
        var address: String = ""
        var highBloodStatus: String = ""
        var diabetesStatus: String = ""
        var heartRateStatus: String = ""
        var healthStatus: String = ""
        var equipmentBloodPressure: String = ""
        var equipmentGlucose: String = ""
        var equipmentHeartRate: String = ""
        var healthScore: String = ""
        var avatarUrl: String = ""
        var birthday: String = ""
        var userTemplateVO:  List<String> = arrayListOf()

        // Starts as a new ArchivesMongoDTO, so this field is never null even before any value is
        // assigned.
        var archivesMongo: ArchivesMongoDTO = ArchivesMongoDTO()
    }
}
