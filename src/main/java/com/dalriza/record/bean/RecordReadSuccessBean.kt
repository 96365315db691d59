/*
 * Holds only scheme, which starts as an empty string.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 预警消息标记已读成功后的结果，scheme 为该消息跳转的地址。
 */
class RecordReadSuccessBean : BaseCustomViewModel() {
    var scheme: String = ""
}
