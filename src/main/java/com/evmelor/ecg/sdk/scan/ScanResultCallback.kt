package com.evmelor.ecg.sdk.scan

/**
 * Told of each recorder a scan finds, and of the scan's end with null.
 */
interface ScanResultCallback {
    fun find(dev: DevBean?)
}
