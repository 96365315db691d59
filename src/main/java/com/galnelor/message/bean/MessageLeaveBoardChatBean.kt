package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 留言
 */
class MessageLeaveBoardChatBean : BaseCustomViewModel() {

}
