/*
 * Holds Bluetooth link UI state: the item type to show, and whether Bluetooth is open or a device
 * scan is needed. It also carries description, status, number and type strings. All fields default
 * to 0, false or empty.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceBluetoothLinkBean : BaseCustomViewModel() {
    /**
     * 当前itemType
     */
    var itemType = 0

    /**
     * 蓝牙是否打开
     */
    var isBluetoothOpen = false

    /**
     * 是否需要搜索设备
     */
    var isDeviceScan = false

    /**
     * 蓝牙连接描述
     */
    var bluetoothLinkDescibe: String = ""

    /**
     * 连接设备描述
     */
    var linkDeviceDescribe: String = ""

    /**
     * 设备连接状态
     */
    var deviceLinkStatus: String = ""

    /**
     * 设备编号
     */
    var deviceNo: String = ""


    /**
     * 设备名称
     */
    var deviceType: String = ""
}
