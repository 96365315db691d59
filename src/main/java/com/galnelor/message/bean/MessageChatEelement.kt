/*
 * Models one chat message record whose fields all default to empty strings or false.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

class MessageChatEelement : BaseCustomViewModel() {
    var contentType: String=""
    var createTime: String=""//消息创建时间
    var id: String=""//消息ID
    var leaveContent: String=""//留言内容
    /**
     * Both flags default to false, so an unfilled record counts as not own and unread.
     */
    var isSelf: Boolean=false//是否自己
    var isRead: Boolean=false//是否已读
}
