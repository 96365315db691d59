/*
 * Wraps a list of past-history entries, empty by default, with a version that starts at -1.
 */
package com.dalriza.base.bean

class PastHistoriesItemsBean {
    var datas: List<PastHistoriesItemBean> = arrayListOf()
    var version = -1
}
