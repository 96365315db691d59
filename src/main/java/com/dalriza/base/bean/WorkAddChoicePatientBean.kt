package com.dalriza.base.bean

//描述：添加-选择患者Model
class WorkAddChoicePatientBean(
        var patientId: String = "",
        var patientName: String = "选择用户",
        var patientAvatorUrl: String = ""
) : BaseCustomViewModel()
