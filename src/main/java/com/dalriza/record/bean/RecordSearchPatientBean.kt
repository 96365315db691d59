/*
 * Holds one page of search results: page counters and totals, an expand object, and a list of
 * elements that each carry one record's fields. Every property is mutable and has a non-null
 * default, so a new instance reads as zero counts and an empty list.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.ArchivesMongoDTO
import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class RecordSearchPatientBean : BaseCustomViewModel() {
    var expand: Expand = Expand()
    var page:Int = 0
    var pageSize:Int = 0
    var totalPage:Int = 0
    var totalSize:Int = 0
    /**
     * The default is an empty read-only list, so assign a whole new list instead of adding to this
     * one.
     */
    var elements:List<ElementBean> = listOf()


    /**
     * Has the same fields as the personal-file bean but with flatter types. healthScore and the
     * three equipment values are strings, userTemplateVO is a list of strings and the archive is a
     * DTO, so converting between the two needs mapping field by field.
     */
    class ElementBean:BaseCustomViewModel(){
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
        var healthScore: String = ""
        var weight: Int = 0
        var province: String = ""
        var provinceAdCode: String = ""
        var diabetesStatus: String = ""
        var equipmentBloodPressure: String = ""
        var equipmentGlucose: String = ""
        var equipmentHeartRate: String = ""
        var healthStatus: String = ""
        var heartRateStatus: String = ""
        var highBloodStatus: String = ""
        var id: String = ""
        var idCard: String = ""
        var name: String = ""
        var phone: String = ""
        var userTemplateVO: List<String> = mutableListOf()
        var isArchives: Boolean = false
        var isCollected: Boolean = false
        var doctorUserId: String = ""
        var doctorUserName: String = ""
        var doctorUserPhone: String = ""
        var archivesMongo: ArchivesMongoDTO = ArchivesMongoDTO()

    }

}
