/*
 * Plain holder with no logic: every string starts empty and templates starts as an empty mutable
 * list that keeps its entries in order.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 个人档案中最近一条健康教育处方；整条以 JSON 交给创建处方页（templateData）。
 */
class BaseEducationPrescriptionBean : BaseCustomViewModel() {
    var id: String = ""
    var patientUserId: String = ""
    var patientName: String = ""
    var patientAvatarUrl: String = ""
    var doctorUserId: String = ""
    var doctorName: String = ""
    var doctorAvatarUrl: String = ""
    var updateTime: String = ""
    var templates: MutableList<Template> = mutableListOf()

    /**
     * One name and content pair; both default to empty strings.
     */
    class Template {
        var name: String = ""
        var content: String = ""
    }
}
