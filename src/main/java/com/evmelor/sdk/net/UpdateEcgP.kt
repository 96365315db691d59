/*
 * Uploads the file at eb.filePath on a new thread, using a token supplied up front. run passes
 * that token to handler, which runs UpdateFileP on the same thread. UpdateFileP reports back
 * through success, and success forwards the result to v.
 */
package com.evmelor.sdk.net

import android.text.TextUtils
import com.dalriza.device.bean.EcgTokenBean
import com.evmelor.ecg.sdk.bean.EcgBean
import com.orhanobut.logger.Logger

class UpdateEcgP(var eb: EcgBean, var v: UpdateEcgV, var isDongTai: Boolean) : Runnable,
    Authorization.AuthorizationBack, UpdateFileP.UpdateFileV {
    private lateinit var ecgAuthBean: EcgTokenBean
    var auth: String? = null

    /**
     * run and handler depend on ecgAuthBean, so start is usable only on instances built with this
     * constructor.
     */
    constructor(eb: EcgBean, v: UpdateEcgV, isDongTai: Boolean,ecgToken:EcgTokenBean) : this(eb, v, isDongTai) {
        this.ecgAuthBean = ecgToken;
    }

    fun start() {
        Thread(this).start()
    }

    override fun run() {
        if (ecgAuthBean!=null){
            val token = ecgAuthBean.token
            handler(token, ecgAuthBean)
        }
    }

    override fun handler(auth: String?, ecgAuthBean: EcgTokenBean) {
        this.auth = auth
        // An empty token fails at once, and no upload is attempted.
        if (TextUtils.isEmpty(auth)) {
            v?.fail()
            return
        }
        UpdateFileP(eb.filePath, this, ecgAuthBean).run()
    }


    override fun success(path: String?, id: String?) {
        Logger.i("上传成功过:$path--id:$id")
        // UpdateFileP gives an empty path on failure, and always an empty id.
        if (TextUtils.isEmpty(path)) {
            v?.fail()
            return
        }
        v?.FileUploadSuccess(path!!, id!!)
    }

    interface UpdateEcgV {
        fun success(rid: String?)
        fun fail()
        fun FileUploadSuccess(path: String, id: String)
    }
}
