package com.evmelor.ecg.sdk.ble

import android.os.Handler
import android.os.Looper

/**
 * Sends one command (cmd with seq) through back.write, and again every RETRY ms until close(); after TRIES
 * sends without close() the back is told cmdFail.
 */
class CmdTask(private val back: CmdBack, looper: Looper, cmd: Int, seq: Int) {
    interface CmdBack {
        fun cmdFail(cmdTask: CmdTask?)
        fun write(buffer: ByteArray?)
    }

    private val handler = Handler(looper)
    private val bytes = MessageBean(cmd.toByte(), seq, null).toBytes()
    private var count = 0
    private val resend = object : Runnable {
        override fun run() {
            if (++count > TRIES) {
                back.cmdFail(this@CmdTask)
                return
            }
            back.write(bytes)
            handler.postDelayed(this, RETRY)
        }
    }

    fun send() {
        handler.removeCallbacks(resend)
        count = 0
        handler.post(resend)
    }

    fun close() {
        handler.removeCallbacks(resend)
    }

    companion object {
        const val RETRY = 2000L
        const val TRIES = 15
    }
}
