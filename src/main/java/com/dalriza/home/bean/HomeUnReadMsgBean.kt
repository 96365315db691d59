package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 首页未读消息数, from the same answer as record's RecordAbnormalWarnMessageBean.
 */
class HomeUnReadMsgBean : BaseCustomViewModel() {
    var chatCount: Int = 0 // 云问诊
}
