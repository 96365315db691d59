package com.evmelor.ecg.sdk.bean

/**
 * One saved recording: the zip at filePath and what the upload sends with it. length is in seconds (daily) or
 * the summary part's size (24 h); takeTime in epoch milliseconds; rates the per-second heart rates,
 * comma-separated; temperatures (wendu) in 1/100 degC.
 */
class EcgBean {
    var filePath: String? = null
    var length: String? = null
    var takeTime: String? = null
    var rates: String? = null
    var userNo: String? = null
    var mode: String? = null
    var up: String? = null
    var down: String? = null
    var wendu: String? = null
    var heart: String? = null
    var bushu: String? = null
    var devId: String? = null
    var maxWendu: String? = null
    var minWendu: String? = null
}
