/*
 * Holds province, city and area names as mutable strings, each empty by default.
 */
package com.dalriza.base.bean

class WheelAddressBean {
    var province = ""
    var city = ""
    var area = ""
}
