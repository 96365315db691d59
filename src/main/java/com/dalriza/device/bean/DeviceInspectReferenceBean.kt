/*
 * Pairs a title with a url; both default to empty strings.
 */
package com.dalriza.device.bean

class DeviceInspectReferenceBean(var title: String = "", var url: String = "")
