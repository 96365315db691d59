/*
 * Integer type codes for the three device inspection kinds, kept as constants in an interface's
 * companion object.
 */
package com.dalriza.base.adapter.provider

interface DeviceInspectionType {
    companion object {
        const val DEVICE_INSPEICTION_BLOOD_PRESSURE = 1
        const val DEVICE_INSPEICTION_BLOOD_GLUCOSE = 2
        const val DEVICE_INSPEICTION_HEART_RATE = 3
    }
}
