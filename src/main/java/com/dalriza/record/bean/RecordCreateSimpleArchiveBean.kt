/*
 * Holds one row of an archive-creation form: required-star flag, title, hint, row type and
 * right-side text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordCreateSimpleArchiveBean constructor(
    var isStar:Boolean=false,
    var itemTile:String="",
    var rightHintText:String="",
    var itemType:Int=0,
    var rightTitleText:String="",
):BaseCustomViewModel(){

    /**
     * Not a constructor parameter, so it starts empty and is set after creation.
     */
    var inputVaule:String=""

    /**
     * Delegates with rightTitleText set to an empty string.
     */
    constructor(
        isStar: Boolean = false,
        itemTile: String = "",
        rightHintText: String = "",
        itemType: Int = 0
    ) : this(isStar, itemTile, rightHintText, itemType, "")

}
