/*
 * Holds one patient's health archive as an open, mutable bean: identity, contact and address
 * strings, vital signs and lifestyle counts as Int, and history selections as string lists, plus
 * nested family and past-history data. Every property starts non-null, so a new instance reads as
 * empty strings, zeros, empty lists and a fresh ArchivesFamily.
 */
package com.dalriza.base.bean

open class ArchivesMongo {
    /**
     * Height and weight are Int, while bmi is a separate String; nothing here derives bmi from
     * them.
     */
    var height: Int = 0
    var weight = 0
    var bmi = ""
    var name = ""
    var avatarUrl = ""
    var idCard = ""
    var province = ""
    var city = ""
    var area = ""
    var address = ""
    var phone = ""
    var contact = ""
    var patientUserId = ""
    var doctorUserId = ""
    var hospitalId = ""
    var liveType: String = ""//居住方式
    var ethnic: String = ""//民族
    var bloodType: String = ""//血型
    var educationType: String = ""//文化程度
    var job: String = ""//从业状态，职业
    var marriageStatus: String = ""//结婚状态
    var employer: String = ""//工作单位，可能为空
    var createUserName: String = ""
    var heartRate: Int = 0 //心率
    var shrinkHighPressure: Int = 0 //收缩期高压
    var diastoleLowPressure: Int = 0 //舒张期低压
    var weekMovement: Int = 0//每周运动次数
    var minuteMovement: Int = 0//每次运动时长
    var daySalt: Int = 0//摄盐情况
    var dayFood: Int = 0//膳食习惯

    var adjustMentality: String = ""//心理状态，心理调整
    var compliance: String = ""//遵医行为
    var fastingBloodGlucose: String = ""//空腹血糖
    /**
     * The type is read-only List, so changing a selection means assigning a new list.
     */
    var allergyTypes: List<String> = ArrayList()//过敏史
    var allergyName: String = ""//过敏药物名称
    var pastHistories: List<PastHistoriesItemBean> = ArrayList()//既往史
    var daySmoking = 0//每日吸烟量
    var dayDrink = 0//每日饮酒量
    var exposureTypes : List<String> = ArrayList()//是否从事放射性、粉尘等工作情况
    var archivesFamily = ArchivesFamily()//家族史
    var geneticHistory: String = "" //遗传病史
    var otherGeneticHistory: String = ""//其他遗传病史
    var disabilityTypes: List<String> = ArrayList()//残障
    var disabilityOther: String = ""

}
