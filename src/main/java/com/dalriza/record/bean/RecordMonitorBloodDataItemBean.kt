/*
 * Holds one page of monitoring statistics: paging counters, an Expand block of overall totals, and
 * Element rows giving people, frequency and exception counts per monitorTime.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordMonitorBloodDataItemBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: Expand = Expand()
    /**
     * Starts as an empty list, so a page without rows reads as empty instead of null.
     */
    var elements: List<Element> = arrayListOf()

    class Expand(
        var peopleNumber: Int = 0,
        var frequency: Int = 0,
        var exceptionFrequency: Int = 0
    )

    class Element {

        var monitorTime: String = ""
        var peopleNumber: Int = 0
        var frequency: Int = 0
        var exceptionFrequency: Int = 0
    }
}
