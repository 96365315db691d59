/*
 * Declares a message bean with no fields of its own beyond BaseCustomViewModel.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

class MessageSendChatBean : BaseCustomViewModel() {
}
