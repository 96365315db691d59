package com.dalriza.base.bean

/**
 * @类名: EquipmentBloodPressure
 * @包名: com.dalriza.base.bean
 * @描述: 血压计
 */
class EquipmentBloodPressure :BaseCustomViewModel(){

    //	舒张低压 高低压单位：mmHg
    var diastoleLowPressure :Int = 0

    //	收缩高压
    var shrinkHighPressure:Int = 0

    //	创建时间
    var createTime:String = ""

    //	疾病状态 1低血压 2正常血压  3高血压
    var diseaseStatus:String = ""

    //	疾病类型 1糖尿病 2高血压
    var diseaseType:String = ""

    //	厂商id
    var equipmentResourceType:String = ""

    //	id
    var id:String = ""

    //	固件id
    var firmId:String = ""

    //	检测时间
    var inspectionTime:String = ""

    //	名称
    var name:String = ""

    //	设备编号
    var serialNumber:String = ""

    //	更新时间
    var updateTime:String = ""

    //	用户id
    var userId:String = ""

    //	高血压状态
    var highBloodStatus:String = ""

    /**
     * Both hospital fields are non-null and start empty, so test for an empty string, not null, to
     * see whether they were set.
     */
    var hospitalId:String =""

    var hospitalName:String = ""




}
