package com.evmelor.ecg.sdk.ecg

/**
 * Shows live ECG: samples in millivolts, and battery, lead-off, heart rate and temperature (1/100 degC).
 */
interface IDisplayer {
    fun setBuffer(buffer: FloatArray)
    fun setNoEcg(eng: Int, leadoff: Int, hr: Int, temp: Int)
}
