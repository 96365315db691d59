package com.dalriza.base.bean

/**
 *   EventBus消息传递对象
 */
class EventBusMessageBean(var code: Int, var codeMsg: String) {

    // sendObject 不会被保存
    constructor(code: Int, codeMsg: String, sendObject: Any) : this(code, codeMsg)
}
