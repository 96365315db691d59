/*
 * Models one page of push messages: the elements list plus paging counters and an Expand wrapper;
 * each element nests a ContentBean with its own content and scheme.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

class MessagePushMsgBean : BaseCustomViewModel() {
    /**
     * Starts as an empty mutable list, so callers can iterate or add without a null check.
     */
    var elements: MutableList<MsgElementBean> = mutableListOf()
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: Expand = Expand()

    class MsgElementBean : BaseCustomViewModel() {
        var content: ContentBean = ContentBean()
        var count: Int = 0
        var createTime: String = ""
        var fromAvatarUrl: String = ""
        var fromUserName: String = ""
        var id: String = ""
        var isRead: Boolean = false
        // Each element carries its own page and pageSize, set independently of the outer paging
        // fields.
        var page: Int = 0
        var pageSize: Int = 0
        var remindClassify: String = ""
        var scheme: String = ""
        var title: String = ""
        var userId: String = ""
    }

    /**
     * Unlike MsgElementBean, ContentBean (like Expand) does not extend BaseCustomViewModel.
     */
    class ContentBean {
        var content: String = ""
        var scheme: String = ""
    }

    class Expand {
        var expand: Int = 0
    }
}
