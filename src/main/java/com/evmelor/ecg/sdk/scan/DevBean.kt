/*
 * Pairs a device's Bluetooth address with its serial number string.
 */
package com.evmelor.ecg.sdk.scan

class DevBean(
    /**
     * 蓝牙地址
     */
    var mac: String,
    /**
     * 序列号
     */
    var sn: String) {

}
