/*
 * Holds three integer counts of warning messages, each starting at zero until set.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 异常预警消息 bean
 */
class RecordAbnormalWarnMessageBean : BaseCustomViewModel() {
    var waitTransferCount: Int = 0 // 待转诊预警
    var chatCount: Int = 0 // 云问诊
    var pushCount: Int = 0 // 线索推送
}
