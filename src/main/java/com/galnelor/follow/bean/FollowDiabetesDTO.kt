/*
 * Carries one diabetes follow-up record as flat mutable properties, with single answers as String
 * and multi-choice answers as List<String>. Every property starts empty, never null, so a new
 * instance is a blank form.
 */
package com.galnelor.follow.bean

class FollowDiabetesDTO {
    var symptomTypes: List<String> = ArrayList()
    var medicationStatus: String = ""
    var reactionRemark: String = ""
    var using: String = ""
    var companyName: String = ""
    var drugName: String = ""
    var drugDosage: String = ""
    var giveDrugMode: String = ""
    var drugReaction: String = ""

    /**
     * Held as a list like symptomTypes, so several entries can be stored at once.
     */
    var insulinUsings: List<String> = ArrayList()

    var insulinVarietiesType: String = ""
    var insulinDosageMorning: String = ""
    var insulinDosageNoon: String = ""
    var insulinDosageNight: String = ""
    var insulinDosageBeforeSleep: String = ""
    var hypoglycemiaReaction: String = ""

    var dorsalArteryStatus: String = ""
    /**
     * The pressure and glucose readings below are plain text, so no numeric range or format is
     * enforced here.
     */
    var shrinkHighPressure: String = ""
    var diastoleLowPressure: String = ""
    var fastingBloodGlucose: String = ""
    var bloodGlucoseRandom: String = ""
    var glycosylatedHemoglobin: String = ""
    var otherInspection: String = ""
    var healthEducationTypes: List<String> = ArrayList()
    var otherHealthEducation: String = ""
    var referralReasonStatuses: List<String> = ArrayList()
    var complicationType: List<String> = ArrayList()
    var otherReferralReason: String = ""
    var referralDepartment: String = ""
    var referralAgency: String = ""
    var symptomOther: String = ""
}
