/*
 * Holds one hypertension follow-up record (symptoms, blood pressure, complications, referral,
 * medication and health education) as mutable properties, and FollowVO can reference it through
 * followBloodMongo.
 */
package com.dalriza.base.bean

class FollowBloodMongo {
    var id: String = ""
    var followId: String = ""
    var symptomTypes: List<String> = ArrayList()
    var symptomOther: String = ""
    /**
     * Systolic and diastolic values are stored as text, so no unit or range check is applied here.
     */
    var shrinkHighPressure: String = ""
    var diastoleLowPressure: String = ""
    var physicalSignsOther: String = ""
    var otherInspection: String = ""
    var complicationType: List<String> = ArrayList()
    var otherComplication: String = ""
    var referralReasonStatuses: List<String> = ArrayList()
    var otherReferralReason: String = ""
    var referralAgency: String = ""
    var referralDepartment: String = ""

    var drugName: String = ""
    var drugDosage: String = ""
    var companyName: String = ""
    var using: String = ""
    var giveDrugMode: String = ""
    var medicationStatus: String = ""
    var drugReaction: String = ""
    var reactionRemark: String = ""
    var healthEducationTypes: List<String> = ArrayList()
    var otherHealthEducation: String = ""
}
