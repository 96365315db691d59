package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * One page of a chat, newest message first; expand names the two sides (toInfo is null until the
 * patient is known).
 */
class MessageChatBean : BaseCustomViewModel() {
    var elements: MutableList<MessageChatEelement> = mutableListOf()
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand: Expand = Expand()

    class Expand {
        var toInfo: ToInfo? = null
        var selfInfo: ToInfo = ToInfo()
    }

    class ToInfo {
        var userId: String = ""
        var userName: String = ""
        var avatarUrl: String = ""
    }
}
