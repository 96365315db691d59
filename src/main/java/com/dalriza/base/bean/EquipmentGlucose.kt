package com.dalriza.base.bean

/**
 * @类名: EquipmentGlucose
 * @包名: com.dalriza.base.bean
 * @描述: 血糖仪
 */
class EquipmentGlucose :BaseCustomViewModel(){

    // 创建时间
    var createTime:String = ""

    // 疾病状态 1低血糖 2正常血糖，3高血糖
    var diseaseStatus:String  = ""

    // 患者病情 1糖尿病 2高血压
    var diseaseType:String  = ""

    // 频道id
    var equipmentResourceType:String  = ""

    // id
    var id:String = ""

    // 血糖结果数据单位:mol/L
    var glucoseScore:String = ""

    // 检测时间
    var inspectionTime:String = ""

    // 名字
    var name:String = ""

    // 设备编号
    var serialNumber:String = ""

    // 更新日期
    var updateTime:String = ""

    // 用户id
    var userId:String = ""

    // 检测类型(1空腹 2早起 3早餐前 4早餐后 5中餐前 6中餐后 7晚餐前 8晚餐后 9睡前 10其他)
    var detectType:String = ""
}
