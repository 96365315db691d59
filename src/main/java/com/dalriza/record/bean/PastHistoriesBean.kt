/*
 * A single shared object that holds one past-history entry, and clear() leaves pastHistoryType as
 * it is.
 */
package com.dalriza.record.bean

object PastHistoriesBean {
    var name = "";
    var dateTime = "";
    var remark = "";
    var pastHistoryType = ""

    fun clear() {
        name = "";
        dateTime = "";
        remark = "";
    }
}
