/*
 * Holds one page of note elements along with paging counters. The list starts empty, and the
 * counters start at zero until they are filled.
 */
package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

class NotePersonalBean : BaseCustomViewModel() {
    var elements: List<ElementBean> = emptyList()
    var expand: String = ""
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0

    /**
     * One note entry. Every text field, including the id, the times and zOrder, is a String that
     * defaults to empty.
     */
    class ElementBean : BaseCustomViewModel() {
        var appTypes: List<String> = emptyList()

        var author: String = ""
        var content: String = ""
        var contentType: String = ""
        var coverUrl: String = ""
        var createTime: String = ""
        var deletedStatus: String = ""
        var id: String = ""
        var position: String = ""
        var publishTime: String = ""
        var title: String = ""
        var userName: String = ""
        var zOrder: String = ""
        /**
         * Unlike appTypes, this list is mutable, so image URLs can be added to it in place.
         */
        var imageUrl: MutableList<String> = ArrayList()
        var shareCount = 0
    }
}
