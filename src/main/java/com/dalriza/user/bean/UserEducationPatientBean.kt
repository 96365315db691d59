/*
 * Groups a patient's id, avatar and name as text, each empty by default.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserEducationPatientBean: BaseCustomViewModel() {
    var patientUserId:String = ""
    var patientUserAvatar:String = ""
    var patiendUserName:String = ""
}
