package com.evmelor.ecg.sdk.util

import android.app.Activity
import android.content.Context
import com.inuker.bluetooth.library.BluetoothClient
import java.io.File

/**
 * The SDK's state: the app context and Bluetooth client, the chosen recorder (MAC, serial), the folder its
 * files go to, and the 24 h session values kept across runs in Cache (the keys b.Utils uses).
 */
class EcgSdk private constructor() {
    var context: Context? = null
    private var client: BluetoothClient? = null
    private var root: File? = null
    var mac: String? = null
    var sn: String = ""
    var userId: String = ""
    /** 4 is a recorder that reports no battery percentage. */
    var devSelectType = 0

    var takeTime: Long
        get() = b.Utils.getTakeTime()
        set(value) = b.Utils.setTakeTime(value)
    var noEcgLength: Int
        get() = b.Utils.getNoEcgLength()
        set(value) = b.Utils.setLength(value, ecgLength)
    var ecgLength: Int
        get() = b.Utils.getEcgLength()
        set(value) = b.Utils.setLength(noEcgLength, value)

    fun init(activity: Activity) {
        context = activity.applicationContext
    }

    fun initRoot(dir: File) {
        root = dir
    }

    /** A recorder other than the stored one starts a new 24 h session. */
    fun initDev(mac: String?, sn: String?) {
        this.mac = mac
        this.sn = sn ?: ""
        if (mac != b.Utils.getMac()) {
            b.Utils.setMac(mac ?: "")
            b.Utils.setLength(0, 0)
            takeTime = System.currentTimeMillis()
        }
    }

    fun getClient(): BluetoothClient = client ?: BluetoothClient(context!!).also { client = it }

    private fun dir(): File = (root ?: File(context!!.filesDir, "ecg")).apply { mkdirs() }

    fun getEcgZipFile(name: String): File = File(dir(), "$name.zip")

    fun getUnEcgTempFile(name: String): File = File(dir(), "temp").apply { mkdirs() }.let { File(it, name) }

    companion object {
        private val sdk by lazy { EcgSdk() }

        @JvmStatic
        fun getInstance(): EcgSdk = sdk

        val instance: EcgSdk
            @JvmName("instance") get() = sdk
    }
}
