/*
 * Models a parsed ECG report as a tree of mutable fields. respHead carries the response message,
 * code and token, and body.data holds the report values plus the image and indicator lists. Every
 * field starts as an empty string, zero or empty list except extList, which starts null, so a
 * missing value shows up as a default rather than null.
 */
package com.dalriza.base.bean

/**
 * @类名:EcgParseReportBean
 * @包名: com.dalriza.base.bean
 * @描述:ecg心电报告解析结果
 */

class EcgParseReportBean: BaseCustomViewModel() {
    var respHead:RespHead = RespHead()
    var body:Body = Body()


    /**
     * The nested classes are not inner, so each can be created without an EcgParseReportBean
     * instance.
     */
    class RespHead {
        /**
         * "respMsg" : "正常101",
         *     "respCode" : "0",
         *     "token" : "<token>"
         */
        var respMsg:String = ""
        var respCode:String = ""
        var token:String = ""
    }

    class Body {
        var data:ElementBean = ElementBean()
    }

    class ElementBean {

        //心电图
        var ecgUrl:String = ""
        var ecgResult:String = ""
        var count:Int = 0
        var heartRate:Int = 0
        var max:Int = 0
        var min:Int = 0
        var avg:Int = 0
        var mentalPressure:String = ""
        var fileImagePath:String = ""
        var healthCareAdvice:String = ""

        /**
         * Typed as a read-only List, so change it by assigning a new list.
         */
        var fileImagePathList:List<fileImageItem> = arrayListOf()
        var normalList:List<NormalList> = arrayListOf()

        var fatigue:String = ""
        var abnorAnalysis:String = ""
        var suggestion:String = ""
        var filePath:String = ""
        var hrv:String = ""

        var ecgResultTz:String = ""

        var title:String = ""

        var normalRate:Int = 0
        var slowRate:Int = 0
        var heartbeatRate:Int = 0
        //诊断的时间戳
        var takeTime:String = ""

        //桌面路径
        var deskUrl:String = ""

        //桌面的fatigue_value
        var fatigue_value:Int = 0
        var mental_value:Int = 0
        var hdrisk_value:Int = 0
        var hrv_value:Int = 0

        //桌面的status
        var fatigue_status:Int = 0
        var mental_status:Int = 0
        var hdrisk_status:Int = 0
        var hrv_status:Int = 0
        //卒中风险
        var hdrisk:String = ""

        var length:Int = 0
        /**
         * Unlike the other two lists this one is nullable and starts null, so readers must check
         * it.
         */
        var extList:ArrayList<TargetBean> ?= null

        //状态code
        var state:Int = 0
    }


    class fileImageItem {
        var fileImagePath:String = ""
        var description:String = ""
    }


    /**
     * Unlike fileImageItem, this extends BaseCustomViewModel, as the outer class does.
     */
    class NormalList :BaseCustomViewModel(){
        var ecg:String = ""
        var name:String = ""
        var range:String = ""
        var company:String = ""
        var value:String = ""

        //状态code
        var state:Int = 0
    }
}
