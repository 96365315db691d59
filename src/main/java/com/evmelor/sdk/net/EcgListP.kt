/*
 * Loads a user's ECG records one page per call, appends each page to res and reports through v.
 * start uses the runnable flag to stop overlapping loads, can clear res first, and runs handler on
 * a new thread with the token from ecgTokenBean. handler posts the request, parses body.data into
 * SelectEcgInfo, and ends in end, success or fail.
 */
package com.evmelor.sdk.net

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dalriza.device.bean.EcgTokenBean
import com.evmelor.ecg.sdk.net.XHttpConnect
import com.evmelor.sdk.cache.SelectEcgInfo

/**
 * 获取XHJD001105002
 */
class EcgListP(var uid: String) : Runnable, Authorization.AuthorizationBack {
    var auth: String? = null
    var runnable = false
    /**
     * Only the two-argument constructor sets this. run reads it, so an instance built with the
     * one-argument constructor must set it before start.
     */
    lateinit var ecgTokenBean: EcgTokenBean
    var v: EcgListV? = null
    var res: ArrayList<SelectEcgInfo.SelectEcg?> = ArrayList()

    constructor(uid: String, ecgTokenBean: EcgTokenBean) : this(uid) {
        this.ecgTokenBean = ecgTokenBean
    }
    fun start(flush: Boolean) {
        println("runnable = $runnable")
        // A call made while a load is running is dropped; every exit path of handler clears
        // runnable again.
        if (!runnable) {
            runnable = true
            if (flush) {
                res.clear()
            }
            Thread(this).start()
        }
    }

    override fun run() {
        val token =ecgTokenBean.token
        handler(token, ecgTokenBean)
        return
    }

    override fun handler(auth: String?, ecgTokenBean: EcgTokenBean) {
        if (TextUtils.isEmpty(auth)) {
            runnable = false
            return
        }
        this.auth = auth
        val amp = XHttpConnect()
        amp.addHeader("Authorization", auth)
        amp.setFunctionId("XHJD001105002")
        amp.setUrl("https://api.ecg-service.example/mini/api/")
        amp.addParams("userId", uid)
        // The page index comes from the records already held: with 25 in res it asks for page 2,
        // and after a flush for page 0.
        amp.addParams("pageNum", (res.size / 10).toString())
        amp.addParams("pageSize", "10")
        val json = try { amp.execute().get() } catch (ex: Exception) { "" }
        println("json = $json")
        val jsonParser = JsonParser()
        if (TextUtils.isEmpty(json)) {
            runnable = false
            v?.fail()
            return
        }
        try {
            val reportJObject = jsonParser.parse(json)
            val rootObject = reportJObject.asJsonObject
            if (rootObject != null) {
                val bodyElement = rootObject["body"]
                val bodyObject = bodyElement.asJsonObject
                if (bodyObject.has("data")) {
                    val dataElement = bodyObject["data"]
                    val dataObject = dataElement.asJsonObject
                    val selectEcgInfo =
                        Gson().fromJson(dataObject, SelectEcgInfo::class.java)
                    if (selectEcgInfo != null) {
                        val datas = selectEcgInfo.datas
                        if (datas != null) {
                            // A page with fewer than 10 records means there are no more, so end is
                            // called before success.
                            if (datas.size < 10) {
                                v?.end()
                            }
                            res.addAll(datas)
                        }
                        runnable = false
                        v?.success(res)
                        return
                    }
                }
            }
        } catch (ex: Exception) {
        }
        // Reached when parsing throws or body has no data, so a malformed reply ends in fail.
        runnable = false
        v?.fail()
    }

    interface EcgListV {
        fun success(res: ArrayList<SelectEcgInfo.SelectEcg?>)
        fun fail()
        fun end()
    }
}
