package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The messages newer than the poll's startTime, newest first.
 */
class MessageNewChatBean : BaseCustomViewModel() {
    var elements: MutableList<MessageChatEelement> = mutableListOf()
}
