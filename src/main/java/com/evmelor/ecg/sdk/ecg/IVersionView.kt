/*
 * Callbacks for an upload's progress and outcome, and for forwarded ECG data.
 */
package com.evmelor.ecg.sdk.ecg

interface IVersionView {
    public fun setBuffer(buffer: FloatArray)
    public fun setNoEcg(eng: Int, leadoff: Int, hr: Int, temp: Int)
    public fun success()
    public fun fail()
    public fun progress(size: Int, all: Int)
}
