/*
 * Holds the two record-model codes for inspection record items: choice (1) and edit (2).
 */
package com.dalriza.device.adapter.provider

interface DeviceCreateInspectionRecodeType {
    companion object {
        const val RECORD_MODEL_CHOICE = 1   //选择
        const val RECORD_MODEL_EDIT = 2     //输入
    }
}
