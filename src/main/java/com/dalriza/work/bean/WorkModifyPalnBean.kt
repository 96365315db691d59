/*
 * Holds a follow-up's type, time range and patient id as strings.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

class WorkModifyPalnBean : BaseCustomViewModel() {
    var followUpType = ""
    var followUpStartTime = ""
    var followUpEndTime = ""
    var followUpPatientId = ""
}
