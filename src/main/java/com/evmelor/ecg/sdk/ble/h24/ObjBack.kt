/*
 * Callback through which a packet buffer hands a packet back, as EcgData's init receives one.
 */
package com.evmelor.ecg.sdk.ble.h24

import com.evmelor.ecg.sdk.ble.MessageBean

interface ObjBack {
    fun init(mb: MessageBean)
}
