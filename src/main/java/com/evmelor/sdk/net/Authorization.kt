/*
 * Fetches an OAuth client-credentials token on a new thread and, if the reply carries an
 * access_token, passes the joined token string to back.
 */
package com.evmelor.sdk.net

import com.dalriza.device.bean.EcgTokenBean
import com.evmelor.ecg.sdk.net.XHttpConnect
import org.json.JSONObject

class Authorization : Runnable {
    var back: AuthorizationBack? = null
    override fun run() {
        val amp = XHttpConnect()
        amp.setUrl("https://api.ecg-service.example/oauth/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
        try {
            // get() blocks this worker thread until the reply arrives; any error is caught below,
            // and then no callback is made.
            val json = amp.execute().get()
            val jObj = JSONObject(json)
            if (jObj.has("access_token")) {

                val t = jObj.getString("access_token")
                // Type and token are joined with nothing between them, so "Bearer" and "abc" give
                // "Bearerabc".
                val tokenType = jObj.getString("token_type") + t
                println("token received")
                back?.handler(tokenType, EcgTokenBean().apply { token = tokenType })
            }
        } catch (e: Throwable) {
        }
    }


    fun start() {
        Thread(this).start()
    }


    interface AuthorizationBack {
        fun handler(auth: String?, ecgTokenBean: EcgTokenBean)
    }
}
