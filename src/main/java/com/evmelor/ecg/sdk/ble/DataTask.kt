package com.evmelor.ecg.sdk.ble

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.Constants
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import java.io.ByteArrayOutputStream
import java.util.Observable
import java.util.Observer
import java.util.UUID

/**
 * The link to the recorder: reassembles its notifications into packets and hands them to the observers on its
 * own thread as a Message: what 0 with the MessageBean, 1 when the recorder has sent nothing for TIMEOUT ms,
 * 2 when the link is lost.
 */
class DataTask private constructor() : Observable() {
    private val thread = HandlerThread("DataTask").apply { start() }
    var handler: Handler? = Handler(thread.looper)
    var mac: String? = EcgSdk.instance.mac
    private val rx = ByteArrayOutputStream()
    private var closed = false
    private val timeout = Runnable { post(1, null) }

    private val status = object : BleConnectStatusListener() {
        override fun onConnectStatusChanged(mac: String?, status: Int) {
            if (status == Constants.STATUS_DISCONNECTED) post(2, null)
        }
    }

    private val notifyResponse = object : BleNotifyResponse {
        override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
            if (value != null) handler?.post { receive(value) }
        }

        override fun onResponse(code: Int) {
        }
    }

    fun addClazz(o: Observer) = addObserver(o)

    fun delete(o: Observer) = deleteObserver(o)

    /** Connects to EcgSdk's recorder and turns on its notifications; back gets 0 on success. */
    fun open(back: (Int) -> Unit) {
        val client = EcgSdk.instance.getClient()
        val mac = EcgSdk.instance.mac
        this.mac = mac
        if (mac.isNullOrEmpty()) return back(Constants.REQUEST_FAILED)
        client.registerConnectStatusListener(mac, status)
        client.connect(mac, BleConnectResponse { code ->
            if (code != Constants.REQUEST_SUCCESS) return@BleConnectResponse back(code)
            client.notify(mac, WriteP.ServiceUUID, NotifyUUID, object : BleNotifyResponse by notifyResponse {
                override fun onResponse(code: Int) = back(code)
            })
        })
    }

    private fun receive(value: ByteArray) {
        if (closed) return
        handler?.removeCallbacks(timeout)
        handler?.postDelayed(timeout, TIMEOUT)
        rx.write(value, 0, value.size)
        val buf = rx.toByteArray()
        var p = 0
        while (p < buf.size) {
            if (buf[p] != MessageBean.SYNC) {
                p++
                continue
            }
            val mb = MessageBean.from(buf, p, buf.size - p)
            if (mb == null) {
                // a stray sync byte: no packet is longer than MAX_PACKET
                if (buf.size - p > MAX_PACKET) p++ else break
                continue
            }
            p += MessageBean.HEAD + (mb.param?.size ?: 0)
            deliver(0, mb)
        }
        rx.reset()
        rx.write(buf, p, buf.size - p)
    }

    private fun post(what: Int, obj: Any?) {
        handler?.post { deliver(what, obj) }
    }

    private fun deliver(what: Int, obj: Any?) {
        if (closed) return
        setChanged()
        notifyObservers(Message.obtain(null, what, obj))
    }

    companion object {
        val NotifyUUID: UUID = UUID.fromString("01ff0102-ba5e-f4ee-5ca1-eb1e5e4b1ce1")
        const val TIMEOUT = 30000L
        const val MAX_PACKET = 4096
        private var dataTask: DataTask? = null

        @JvmStatic
        @Synchronized
        fun create(): DataTask? {
            if (dataTask == null) dataTask = DataTask()
            return dataTask
        }

        /** Ends the link's handling: observers are dropped and the thread stops; the caller disconnects. */
        @Synchronized
        fun close() {
            dataTask?.apply {
                closed = true
                deleteObservers()
                mac?.let { EcgSdk.instance.getClient().unregisterConnectStatusListener(it, status) }
                handler?.removeCallbacksAndMessages(null)
                thread.quitSafely()
                handler = null
            }
            dataTask = null
        }
    }
}
