package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * An ECG report (GET /patient/equipment/third/result) as the detail screen reads it. state 0 is a
 * finished analysis; any other state has only the trace image and the effect text.
 */
class EcgParseReportBean : BaseCustomViewModel() {
    var body: Body = Body()

    class Body {
        var data: ElementBean = ElementBean()
    }

    class ElementBean {
        var ecgUrl: String = ""
        var state: Int = 0
        //诊断的时间戳
        var takeTime: String = ""
        /** Recorded seconds, as text. */
        var length: String = "0"
        var fileImagePath: String = ""
        var fileImagePathList: List<fileImageItem> = arrayListOf()
        var ecgResultTz: String = ""
        var normalList: List<NormalList> = arrayListOf()
        var avg: Int = 0
        var max: Int = 0
        var min: Int = 0
        var normalRate: Int = 0
        var heartbeatRate: Int = 0
        var slowRate: Int = 0
        var ecgResult: String = ""
        var abnorAnalysis: String = ""
        var suggestion: String = ""
        var healthCareAdvice: String = ""
    }

    class fileImageItem {
        var fileImagePath: String = ""
        var description: String = ""
    }

    class NormalList : BaseCustomViewModel() {
        var name: String = ""
        var ecg: String = ""
        var company: String = ""
        var range: String = ""
        var value: String = ""
        //状态code
        var state: Int = 0
    }
}
