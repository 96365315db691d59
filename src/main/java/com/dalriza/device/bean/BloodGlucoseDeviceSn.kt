/*
 * Builds SNDevice descriptors for two blood-glucose meters from fixed preset values. The
 * descriptors are for use with the multicriteria SDK. getSnDevice picks a preset by DeviceType.
 * The companion's integer codes are separate fields that getSnDevice does not read.
 */
package com.dalriza.device.bean

import com.sinocare.multicriteriasdk.entity.SNDevice

class BloodGlucoseDeviceSn : SNDevice() {
    enum class DeviceType {
        ZHIZHEN, UG11
    }

    companion object {
        /**
         * MBB-BLE-9804  枚大脉
         */
        @JvmField
        var DEVICE_BLOOD_PRESSURE_MBB_BLE_9804 = 1

        @JvmField
        var DEVICE_UG_11_CODE=2
        @JvmField
        var ZHIZHEN=3
        /**
         * A new SNDevice is created on each call, and the result is never null despite the
         * nullable return type. The when covers both enum values, so every field below is set for
         * either choice, with mac left empty.
         */
        fun getSnDevice(type:DeviceType): SNDevice? {
            val mSNDevice = SNDevice()
            when(type) {
                /**
                 * 三诺臻准2000血糖仪
                 */
                DeviceType.ZHIZHEN -> {
                    mSNDevice.productCode = "100015"
                    mSNDevice.dataProtocolCode = "sino_standard_ble_01"
                    mSNDevice.mac = ""
                    mSNDevice.machineCode = "2000"
                    mSNDevice.bleNamePrefix = "SN-4Y"
                    mSNDevice.name = "三诺臻准2000血糖仪"
                    mSNDevice.sn = "4YM4MR00568"
                }
                /**
                 * UG-11 Code血糖尿酸测试仪
                 */
                DeviceType.UG11 -> {
                    mSNDevice.productCode = "100008"
                    mSNDevice.dataProtocolCode = "ug_11_ble"
                    mSNDevice.mac = ""
                    mSNDevice.machineCode = "0024"
                    // This prefix string contains two names separated by a comma, unlike the
                    // single prefix used for ZHIZHEN.
                    mSNDevice.bleNamePrefix = "UG11 Code,BDE_WEIXIN_TTM"
                    mSNDevice.name = "UG-11 Code血糖尿酸测试仪"
                    mSNDevice.sn = "UG11 Code"
                }
            }

            return mSNDevice
        }

    }
}
