/*
 * Holds one page of relative records: paging counters and a read-only list of Element rows with
 * contact and relationship text.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

/**
 * 亲属列表
 */
class UserRelativesBean : BaseCustomViewModel(){
    var expand: Expand = Expand()
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    /**
     * Declared as List, so callers replace the whole list rather than adding rows.
     */
    var elements:List<Element> = emptyList()

    class Element : BaseCustomViewModel() {
        var createTime: String = ""
        var id: String = ""
        var name: String = ""
        var phone: String = ""
        var relationship: String = ""
        var updateTime: String = ""
        var userId: String = ""
    }
}
