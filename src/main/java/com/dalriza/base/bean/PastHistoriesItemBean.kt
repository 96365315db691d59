/*
 * Holds one past-history entry; index, dateTime and pastHistoryType are strings that default to
 * empty.
 */
package com.dalriza.base.bean

class PastHistoriesItemBean {
    var index: String = ""
    var dateTime = ""
    var name: String = ""
    var pastHistoryType = ""
    var remark: String = ""
}
