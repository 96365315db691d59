package com.dalriza.base.bean

/**
 * One page of hospital sites (hospitals, community centres, service stations) from the site
 * search and site list requests.
 */
class HospitalSiteBean : BaseCustomViewModel() {
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var elements: List<Element> = emptyList()

    class Element : BaseCustomViewModel() {
        var id: String = ""
        var name: String = ""
    }
}
