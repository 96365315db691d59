/*
 * Two type codes for note list entries, one for a title row and one for a card row.
 */
package com.galnelor.note.activity.provider

class Note_item_cardType {
    companion object {
        //文章标题
        const val Note_title = 1
        //文章卡片
        const val Note_card = 2
    }
}
