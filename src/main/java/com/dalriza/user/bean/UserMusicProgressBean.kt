/*
 * Carries an integer state, 0 by default, and a hint text that is empty by default.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserMusicProgressBean : BaseCustomViewModel() {
    var state:Int = 0
    var hint:String = ""
}
