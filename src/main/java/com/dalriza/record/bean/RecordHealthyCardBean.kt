/*
 * Holds one patient's name, avatar and phone; selection is read-only outside.
 */
package com.dalriza.record.bean

class RecordHealthyCardBean {

    var isSelected = false
        private set
    var patientName: String = ""
    var patientAvatar: String = ""
    var patientPhone: String = ""
}
