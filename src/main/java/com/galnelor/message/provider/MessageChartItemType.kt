/*
 * Integer codes for chat item kinds: own or other sender, text or picture, and a failed send.
 */
package com.galnelor.message.provider

interface MessageChartItemType {
    companion object{
        const val MESSAGE_CHAT_ME = 1
        const val MESSAGE_CHAT_OTHER = 2
        const val MESSAGE_CHAT_SEND_FAIL = 3
        const val MESSAGE_CHAT_ME_PIC = 4
        const val MESSAGE_CHAT_OTHER_PIC = 5
    }
}
