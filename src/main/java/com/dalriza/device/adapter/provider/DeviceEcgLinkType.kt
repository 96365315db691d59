/*
 * Integer codes for ECG link states: Bluetooth must be opened (1), devices must be searched (2),
 * or an error (3).
 */
package com.dalriza.device.adapter.provider

interface DeviceEcgLinkType {
    companion object {
        const val ECG_LINK_BLUE_OPNE_STATUS = 1  //需要打开蓝牙状态的
        const val ECG_LINK_BLUE_SEARCH_STATUS = 2  //需要搜索设备
        const val ECG_LINK_ERROR = 3
    }
}
