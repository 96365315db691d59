/*
 * Carries one message text field, content, which defaults to an empty string.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

class MessageChatMeBean : BaseCustomViewModel() {
    var content: String=""
}
