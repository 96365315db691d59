/*
 * Mutable record of patient, doctor and update-time strings plus a list of template elements.
 * Every property has a non-null default, so a new instance holds empty strings and an empty list.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 健康教育处方（一条记录）
 */
class BaseEducationPrescriptionBean : BaseCustomViewModel() {
    var id: String = ""
    var patientUserId: String = ""
    var patientName: String = ""
    var patientAvatarUrl: String = ""
    var age: String = ""
    var diabetesStatus: String = ""
    var highBloodStatus: String = ""
    var doctorUserId: String = ""
    var doctorName: String = ""
    var doctorAvatarUrl: String = ""
    var updateTime: String = ""
    var templates: MutableList<UserEducationTemplateBean.Element> = mutableListOf()
}
