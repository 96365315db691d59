package com.evmelor.ecg.sdk.ble

import android.os.Handler
import android.os.Looper
import com.inuker.bluetooth.library.Constants

/**
 * Brings up the link to EcgSdk's recorder through DataTask, retrying each second, and counts the seconds:
 * time(n) every second until close(); at MAX seconds time(MAX) then conTimeOut(). connect() on the back once the
 * link and its notifications are up.
 */
class ConTask(private val back: ConBack, looper: Looper) {
    interface ConBack {
        fun time(time: Int)
        fun conTimeOut()
        fun connect()
    }

    private val handler = Handler(looper)
    private var seconds = 0
    private var closed = false
    private var linked = false
    private val tick = object : Runnable {
        override fun run() {
            back.time(++seconds)
            if (seconds >= MAX) {
                close()
                back.conTimeOut()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private val retry = Runnable { if (!closed) open() }

    fun connect() {
        closed = false
        linked = false
        seconds = 0
        handler.removeCallbacks(tick)
        handler.removeCallbacks(retry)
        handler.postDelayed(tick, 1000)
        open()
    }

    private fun open() {
        DataTask.create()!!.open { code ->
            handler.post {
                if (closed || linked) return@post
                if (code == Constants.REQUEST_SUCCESS) {
                    linked = true
                    back.connect()
                } else {
                    handler.postDelayed(retry, 1000)
                }
            }
        }
    }

    fun close() {
        closed = true
        handler.removeCallbacks(tick)
        handler.removeCallbacks(retry)
    }

    companion object {
        const val MAX = 30
    }
}
