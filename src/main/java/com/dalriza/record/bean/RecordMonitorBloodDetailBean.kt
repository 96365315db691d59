/*
 * Holds one page of detailed readings: paging counters, an Expand block of people and frequency
 * totals, and one Element per reading with person details.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordMonitorBloodDetailBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: Expand = Expand()
    var elements: List<Element> = arrayListOf()

    /**
     * This Expand has no exceptionFrequency and uses property defaults instead of constructor
     * parameters.
     */
    class Expand {
        var peopleNumber:Int=0
        var frequency:Int=0

    }


    class Element {

        var inspectionTime:Long=0L
        /**
         * Glucose is a Double, while both pressures are whole Ints.
         */
        var glucoseScore:Double=0.0
        var shrinkHighPressure:Int=0
        var diastoleLowPressure:Int=0
        var age:Int=0
        var name:String=""
        var phone:String=""
        var idCard:String=""
        var equipmentResourceType:String=""
        var avatarUrl:String=""
        var detectType:String=""
    }
}
