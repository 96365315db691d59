package com.dalriza.base.bean

/**
 * @类名:EditAttachTitleProvider
 * @包名: com.dalriza.base.bean
 * @描述: 用来占位,表示是哪一项
 */
class EditAttachTitleProvider :BaseCustomViewModel(){

}
