/*
 * Callback that EcgData runs on a new thread the first time save is called.
 */
package com.evmelor.ecg.sdk.ble.h24

interface Finishable {
    fun finished()
}
