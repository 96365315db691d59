package com.dalriza.base.bean

/**
 * 设备监测记录表
 */
class EquipCheckRecordVO {

    /**
     * id
     */
    var id: String = ""

    /**
     * 患者用户id
     */
    var patientUserId: String = ""


    /**
     * 疾病 1糖尿病 2高血压
     */
    var diseaseType: String = ""

    /**
     * 高压状态
     */
    var highBloodStatus: String = ""

    /**
     * 糖尿病状态
     */
    var diabetesStatus: String = ""

    /**
     * 心率状态
     */
    var heartRateStatus: String = ""

    /**
     * 检测时间
     */
    var inspectionTime: String = ""
}
