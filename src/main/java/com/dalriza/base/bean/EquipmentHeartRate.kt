package com.dalriza.base.bean

/**
 * Every text field starts as an empty string, every flag as false, and every time value and
 * heartRateScore as 0, so none is ever null. An unset value therefore reads the same as a real
 * empty, false or zero value. name and patientUserName share one description but are separate
 * fields, each set on its own.
 */
class EquipmentHeartRate : BaseCustomViewModel() {

    /**
     * 筛查年龄
     */
    var age = ""

    /**
     * 筛查状态
     */
    var auditStatus = ""

    /**
     * 筛查审核人姓名
     */
    var auditorName = ""

    /**
     * 筛查审核人id
     */
    var auditorUserId = ""

    /**
     * 受检者出生日期
     */
    var birthday = ""

    /**
     * 设备类型
     */
    var detectType = ""

    /**
     * 疾病类型
     */
    var diseaseType = ""

    /**
     * 约检医生ID
     */
    var doctorUserId = ""

    /**
     * 约检医生姓名
     */
    var doctorUserName = ""

    /**
     * 受检者心电URL
     */
    var ecgUrl = ""

    /**
     * 设备资源分类
     */
    var equipmentResourceType = ""

    /**
     * 文件图片地址
     */
    var fileImagePath = ""

    /**
     * 受检者性别
     */
    var gender = ""

    /**
     * 心率状态
     */
    var heartRateStatus = ""

    /**
     * 医院ID
     */
    var hospitalId = ""

    /**
     * 受检者医院名称
     */
    var hospitalName = ""

    /**
     * 筛查结果ID字段

     */
    var id = ""

    /**
     * 身份证号
     */
    var idCard = ""

    /**
     * 受检者姓名
     */
    var name = ""

    /**
     * 受检者ID
     */
    var patientUserId = ""

    /**
     * 受检者姓名
     */
    var patientUserName = ""

    /**
     * 用户电话
     */
    var patientUserPhone = ""

    /**
     * 报告编号
     */
    var reportNo = ""

    /**
     * 报告结果
     */
    var reportResult = ""

    /**
     * 查询结果
     */
    var resultStatus = ""

    /**
     *设备序号
     */
    var serialNumber = ""

    /**
     * 签名地址
     */
    var signUrl = ""

    /**
     * 筛查结果标题
     */
    var title = ""

    /**
     * 上传人姓名
     */
    var uploadUserName = ""



    /**
     * 第三方检查编号
     */
    var thirdCheckNum = ""

    /**
     * 是否分析中 false 未分析 true 分析中
     */
    var isAnalysisIng = false


    /**
     * 创建时间
     */
    var createTime: Long = 0


    /**
     * 推送标识
     */
    var pushFlag = false

    /**
     * 推送时间
     */
    var pushTime: Long = 0

    /**
     * 审核标识
     */
    var auditFlag = false

    /**
     * 审核时间
     */
    var auditTime: Long = 0

    /**
     * 推送PDF地址
     */
    var pdfUrl = ""

    /**
     * 检查时间
     */
    var inspectionTime: Long = 0

    /**
     * AI请求标记位
     */
    var aiFlag = false

    /**
     * 标记时间
     */
    var aiTime: Long = 0

    /**
     * 心率分数
     */
    var heartRateScore = 0


}
