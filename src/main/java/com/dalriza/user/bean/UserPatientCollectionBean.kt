/*
 * Holds one page of collected patient entries: paging counters and a mutable Element list that
 * code can edit in place.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

/**
 * 患者的收藏列表
 */
class UserPatientCollectionBean : BaseCustomViewModel() {
    var expand: Expand = Expand()
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: MutableList<Element> = mutableListOf()

    class Element : BaseCustomViewModel() {
        var avatarUrl: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        var id: String = ""
        var name: String = ""
        // Defaults to true, so each row reads as collected until code sets it false.
        var isCollection: Boolean = true
    }
}
