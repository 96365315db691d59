package com.evmelor.sdk.cache

/**
 * One page of recordings from the ECG cloud list (Gson target of body.data).
 */
class SelectEcgInfo {
    var datas: List<SelectEcg?>? = null

    class SelectEcg {
        var reportNo: String? = null
        var takeTime: String? = null
        var length: String? = null
    }
}
