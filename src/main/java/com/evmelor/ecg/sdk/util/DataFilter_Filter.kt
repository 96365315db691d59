package com.evmelor.ecg.sdk.util

/**
 * Takes the blocks of samples DataFilter releases at a steady pace.
 */
interface DataFilter_Filter {
    fun doit(f: FloatArray)
}
