/*
 * Uploads one file under the multipart field "file" to the token bean's upload URL on a background
 * thread, then reports through UpdateFileV. start runs run on a new thread, which posts the file
 * with the token as Authorization, parses the JSON reply and passes body.obj as path. Failures
 * also call success, with empty strings, so an empty path means no result.
 */
package com.evmelor.sdk.net

import android.text.TextUtils
import com.dalriza.device.bean.EcgTokenBean
import com.evmelor.ecg.sdk.net.XHttpConnect
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import org.json.JSONObject

class UpdateFileP(private val filePath: String?,  val v: UpdateFileV, var ecgTokenBean: EcgTokenBean) : Runnable {

    interface UpdateFileV {
        /**
         * Called once per run on the upload thread, never the caller's; id is always empty.
         */
        fun success(path: String? = null, id: String? = null)
    }

    fun start() {
        Thread(this).start()
    }

    override fun run() {
        // With no file nothing is uploaded, and success gets an empty path and id, as on failure.
        if (TextUtils.isEmpty(filePath)) {
            v.success("", "")
            return
        }
        val xHttpConnect = XHttpConnect()
        xHttpConnect.setUrl(ecgTokenBean.uploadUrl)
        xHttpConnect.addHeader("Authorization", ecgTokenBean.token)
        Logger.i("UpdateFileP request --" + ecgTokenBean.uploadUrl)
        xHttpConnect.addFile("file", File(filePath!!))
        var resultStr: String?
        try {
            resultStr = xHttpConnect.execute().get()
            val resultBody = JSONObject(resultStr).getJSONObject("body")
            Logger.i("UpdateFileP--resultBody:" + resultBody)
            // A body without obj leaves resultStr null, which becomes an empty path below.
            if (resultBody.has("obj"))
                resultStr = resultBody.optString("obj")
            else
                resultStr = null

        } catch (e: MalformedURLException) {
            e.printStackTrace()
            v.success("", "")
            return
        } catch (e: IOException) {
            e.printStackTrace()
            v.success("", "")
            return
        } catch (e: Throwable) {
            v.success("", "")
            return
        }

        v.success(resultStr ?: "", "")
    }
}
