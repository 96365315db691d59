/*
 * Integer item view types for inspection record kinds. The heart-rate provider registers under
 * DEVICE_INSPECTION_HEART_RATE (1) by default, so each kind's provider needs a distinct value
 * here.
 */
package com.dalriza.device.adapter.provider

interface DeviceInspectionKindsType {
    companion object {
        const val DEVICE_INSPECTION_HEART_RATE = 1   //心电
        const val DEVICE_INSPECTION_GLUCOSE = 2   //血糖
        const val DEVICE_INSPECTION_BLOODPRESSURE = 3   //血压
        const val DEVICE_INSPECTION_LOW_DISEASE=4
        const val DEVICE_INSPECTION_HAND_RING=5
    }
}
