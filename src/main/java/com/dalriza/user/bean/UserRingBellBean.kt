/*
 * Holds one page of ringtone entries: paging counters and a read-only list of Element rows with
 * url, timeLength and flags.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

/**
 * 查询铃声列表
 */
class UserRingBellBean : BaseCustomViewModel() {
    var expand: Expand = Expand()
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements:List<Element> = emptyList()

    class Element : BaseCustomViewModel() {
        // isPlay and isSelect start false, so no row is playing or selected until code sets them.
        var isPlay: Boolean = false
        var isSelect: Boolean = false
        var createTime: String = ""
        var id: String = ""
        var name: String = ""
        var state: Boolean = false
        var timeLength: String = ""
        var updateTime: String = ""
        var url: String = ""
    }
}
