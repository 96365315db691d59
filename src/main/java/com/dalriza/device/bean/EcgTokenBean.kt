package com.dalriza.device.bean

/** The ECG cloud's access token and the address files are uploaded to. */
class EcgTokenBean {
    var token: String = ""
    var uploadUrl: String = ""
}
