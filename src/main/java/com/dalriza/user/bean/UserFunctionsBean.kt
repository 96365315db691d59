/*
 * Pairs a title with an integer resource id that stays -1 until it is set.
 */
package com.dalriza.user.bean

class UserFunctionsBean {
    var resId:Int = -1
    var functionTitle:String = ""
}
