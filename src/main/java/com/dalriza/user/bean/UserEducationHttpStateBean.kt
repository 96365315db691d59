/*
 * Holds an integer mode and four text values, all starting at 0 or empty, with no behaviour of its
 * own.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserEducationHttpStateBean : BaseCustomViewModel() {
    var mode:Int = 0
    var code:String = ""
    var codeNumber:String = ""
    var data:String = ""
    var message:String = ""
}
