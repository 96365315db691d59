package com.evmelor.ecg.sdk.ble.h24

import com.evmelor.ecg.sdk.bean.EcgBean

/**
 * Told of a 24 h history download: progress, the saved recording (null when there is none), the connection
 * countdown and the lengths the recorder reported.
 */
interface IHis {
    fun show(v: String, left: String, index: Int, max: Int)
    fun finish(bean: EcgBean?)
    fun HisTimeOut()
    fun timeOut(time: Int)
    fun takeEcgLength(noEcgLength: Int, ecgLength: Int)
}
