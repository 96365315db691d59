/*
 * Holds one follow-up record as nullable fields: type, time range, body and lifestyle measures
 * with suggested values, status enums, and the patient, doctor, hospital and task identifiers. The
 * class is open, so subclasses can add fields.
 */
package com.dalriza.base.bean

import com.dalriza.base.type.ArchivesStatus
import com.dalriza.base.type.DiabetesStatus
import com.dalriza.base.type.FollowClasStatus
import com.dalriza.base.type.FollowType
import com.dalriza.base.type.HealthStatus
import com.dalriza.base.type.HeartRateStatus
import com.dalriza.base.type.HighBloodStatus

/**
 * @ClassName Follow
 */
open class Follow : BaseCustomViewModel() {

    /**
     * 随访类型
     */
    var  type:FollowType?=null
    /**
     * 开始时间
     */
    var startTime:String?=null
    /**
     * 结束时间
     */
    var endTime:String?=null
    /**
     * 当前身高
     */
    var nowHeight:Int?=null
    /**
     * 当前体重
     */
    var nowWeight:Int?=null
    /**
     * 建议体重
     */
    var weightSuggest:Int?=null

    /**
     * Lifestyle measures are Int counts. Each is followed by its Suggest counterpart, except
     * weekMovement and minuteMovement.
     */
    var daySmoking:Int?=null

    var daySmokingSuggest:Int?=null

    var dayDrink:Int?=null

    var dayDrinkSuggest:Int?=null

    var weekMovement:Int?=null

    var minuteMovement:Int?=null


    var dayFood:Int?=null


    var dayFoodSuggest:Int?=null

    var saltIntake:Int?=null


    var saltIntakeSuggest:Int?=null

    /**
     * Status fields use enum types from com.dalriza.base.type and stay null until assigned.
     */
    var adjustMentality: ArchivesStatus?=null

    var compliance:ArchivesStatus?=null

    var followClassStatus: FollowClasStatus?=null

    /**
     * Identifiers are nullable strings, so callers must handle null rather than an empty default.
     */
    var patientUserId:String?=null

    var doctorUserId:String?=null

    var hospitalId:String?=null

        var userStatus: HealthStatus?=null

    var content:String?=null

    var taskId:String?=null

    var highBloodStatus: HighBloodStatus?=null

    var diabetesStatus: DiabetesStatus?=null

    var heartRateStatus: HeartRateStatus?=null



}
