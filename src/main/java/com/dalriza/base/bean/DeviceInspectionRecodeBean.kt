/*
 * Wraps one inspection type as a mutable Int, defaulting to 0.
 */
package com.dalriza.base.bean

class DeviceInspectionRecodeBean(var inspectionType : Int = 0) : BaseCustomViewModel() {
}
