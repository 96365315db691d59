/*
 * Loads one ECG report on a new thread. run feeds id into handler, which sends it as reportNo,
 * together with patientUserId, in an uncached EasyHttp GET. The parsed EcgParseReportBean or the
 * ApiException then goes to v.
 */
package com.evmelor.sdk.net

import com.dalriza.device.bean.EcgParseReportBean
import com.dalriza.device.bean.EcgTokenBean
import com.orhanobut.logger.Logger
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class EcgDetailP(val v: EcgDetailV, val id: String, var patientUserId: String) : Runnable,
    Authorization.AuthorizationBack {
    var auth: String? = null

    fun start() {
        Thread(this).start()
    }

    override fun run() {
        // The report id travels in the auth parameter, and handler never reads ecgTokenBean, so no
        // token is involved here.
        handler(id, EcgTokenBean())
    }

    override fun handler(auth: String?, ecgTokenBean: EcgTokenBean) {
        Logger.i("进行网络请求")
        val params: MutableMap<String, String> = HashMap()
        params["reportNo"] = auth as String
        params["userId"] = patientUserId
        EasyHttp.get("patient/equipment/third/result")
            .params(params)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<EcgParseReportBean>() {
                override fun onError(e: ApiException) {
                    v?.fail(e)
                }

                override fun onSuccess(t: EcgParseReportBean?) {
                    // A successful call with a null body fires neither success nor fail.
                    if (t != null) {
                        v?.success(t)
                    }
                }
            })
    }

    interface EcgDetailV {
        fun success(r: EcgParseReportBean)
        fun fail(e: ApiException)
    }
}
