/*
 * Holds one health-archive record as a single process-wide object: identity, area codes, body
 * measurements, lab results, disease lists and lifestyle answers. Every caller shares this mutable
 * state, so a value set once stays until something overwrites it.
 */
package com.dalriza.record.bean

object BuildArchiveBean {
    var doctorUserId = ""

    var patientUserId = ""

    var areaAdCode = ""

    var cityAdCode = ""

    var provinceAdCode = ""

    var address = ""

    var height = 0

    var weight = 0

    var waistline = 0

    var hips = 0

    var name = ""

    var idCard = ""

    var phone = ""

    var photoUrl = ""

    var bloodType = ""

    /**
     * Nested holder stored in bloodPressure as a mutable instance; both readings are whole numbers
     * defaulting to zero.
     */
    class BloodPressure {
        var shrinkHighPressure = 0
        var diastoleLowPressure = 0
    }

    var bloodPressure = BloodPressure()


    var fastingBloodGlucose = 0

    class BloodLipids {
        var totalCholesterol = 0
        var triglycerides = 0
        var ldlCholesterol = 0
        var hdlCholesterol = 0
    }

    var bloodLipids = BloodLipids()

    var kidneyFunction = ""

    var creatinine = 0

    var serumPotassium = 0

    var liverFunction = ""

    var uricAcid = 0

    var fundusExamination = ""

    var carotidPlaque = ""

    var electrocardiogram = ""

    var heartRate = 0

    var chronicDisease: List<String> = emptyList()

    var otherDisease = ""

    var eatHabits: List<String> = emptyList()

    var smokeType = ""

    var drinkType = ""

    var sit = ""

    var stayUpLate = ""

    var exercise = ""


}
