/*
 * Screen callbacks for an ECG session. setBuffer and setNoEcg redeclare IDisplayer members, and
 * HisTimeOut and takeEcgLength have empty defaults, so implementers may leave them out.
 */
package com.evmelor.ecg.sdk.ecg

import com.evmelor.ecg.sdk.bean.EcgBean

interface IView : IDisplayer {
    fun setVersion(equVersion: String)
    fun connectOk()
    fun timeOut(time: Int)
    fun next(equVersion: String)

    fun save(length: Int)
    fun finish(ecgBean: EcgBean?)

    fun startFail()
    fun bleCheckFail()
    fun seq(seq: Int)

    override fun setBuffer(buffer: FloatArray)
    override fun setNoEcg(eng: Int, leadoff: Int, hr: Int, temp: Int)

    fun connectUi()
    fun connectTimeOut()
    fun HisTimeOut() {}
    fun takeEcgLength(noEcgLength: Int, ecgLength: Int) {}
}
