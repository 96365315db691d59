package com.dalriza.device.bean

/**
 * One blood pressure or glucose reading: the meter SDK's result JSON (code "04"), or a blood pressure
 * packet parsed by BleParaseUtil. type is "bloodPressure" or "bloodGlucose".
 */
class DeviceInspectResultBean {
    var type: String = ""
    var glucoseDetectType: String = ""
    var result: Result? = null

    class Result {
        var bloodMeasureHigh: BloodMeasureHigh? = null
        var bloodMeasureLow: BloodMeasureLow? = null
        var P: P? = null
        var GLU: GLU? = null
    }

    class BloodMeasureHigh {
        var value: String = ""
    }

    class BloodMeasureLow {
        var value: String = ""
    }

    /** 脉搏 */
    class P {
        var value: String = ""
    }

    /** 血糖 */
    class GLU {
        var value: String = ""
    }
}
