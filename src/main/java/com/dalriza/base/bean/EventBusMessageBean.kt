/*
 * Carries an integer event code, a message and an optional typed payload, which stays null if not
 * supplied.
 */
package com.dalriza.base.bean

/**
 *   EventBus消息传递对象
 */
class EventBusMessageBean<T>(var code: Int, var codeMsg: String) {

    var sendObject: T? = null

    // sendObject 会被保存
    constructor(code: Int, codeMsg: String, sendObject: T) : this(code, codeMsg) {
        this.sendObject = sendObject
    }
}
