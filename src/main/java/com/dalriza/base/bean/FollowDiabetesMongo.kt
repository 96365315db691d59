/*
 * Holds one diabetes follow-up record (findings, medication, insulin doses and health education)
 * as mutable properties that FollowVO can reference through its nullable followDiabetesMongo
 * field. Every field starts as an empty string or an empty list, so a new instance has no nulls.
 * Glucose values and insulin doses are kept as text, so nothing here parses or range-checks them.
 */
package com.dalriza.base.bean

class FollowDiabetesMongo {
    //随访id
    var id: String = ""
    //就诊表id
    var followId: String = ""
    /**
     * Starts as an empty list rather than null, and the free-text symptomOther field is kept
     * beside it.
     */
    var symptomTypes: List<String> = ArrayList()
    //症状其它
    var symptomOther: String = ""
    //足背动脉搏动状态
    var dorsalArteryStatus: String = ""
    //收缩压
    var shrinkHighPressure: String = ""
    //舒张压
    var diastoleLowPressure: String = ""
    //空腹血糖
    var fastingBloodGlucose: String = ""
    //随机血糖
    var bloodGlucoseRandom: String = ""
    //糖化血红蛋白
    var glycosylatedHemoglobin: String = ""
    //其它检查
    var otherInspection: String = ""
    /**
     * Starts as an ArrayList but is exposed as a read-only List, so callers set a whole new list
     * rather than adding items through this property.
     */
    var complicationType: List<String> = ArrayList()
    var otherComplication: String = ""
    var referralReasonStatuses: List<String> = ArrayList()
    var otherReferralReason: String = ""
    var referralAgency: String = ""
    var referralDepartment: String = ""
    // 药品通用名
    var drugName: String = ""
    // 药物剂量
    var drugDosage: String = ""
    // 厂家
    var companyName: String = ""
    // 用法
    var using: String = ""
    // 给药方式
    var giveDrugMode: String = ""
    // 胰岛素种类
    var insulinVarietiesType: String = ""
    // 胰岛素用法
    var insulinUsings: List<String> = ArrayList()
    // 胰岛素剂量早
    var insulinDosageMorning: String = ""
    // 胰岛素剂量午
    var insulinDosageNoon: String = ""
    // 胰岛素剂量晚
    var insulinDosageNight: String = ""
    // 胰岛素剂量睡
    var insulinDosageBeforeSleep: String = ""
    // 服药情况
    var medicationStatus: String = ""
    // 药物不良反应
    var drugReaction: String = ""
    // 不良反应备注
    var reactionRemark: String = ""
    // 低血糖反应
    var hypoglycemiaReaction: String = ""
    // 健康指导-健康教育
    var healthEducationTypes: List<String> = ArrayList()
    // 其他
    var otherHealthEducation: String = ""
}
