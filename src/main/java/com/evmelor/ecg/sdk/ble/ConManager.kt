package com.evmelor.ecg.sdk.ble

import android.os.Message
import com.evmelor.ecg.sdk.ecg.IView
import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.utils.proxy.ProxyUtils
import java.util.Observable
import java.util.Observer

/**
 * Connects to EcgSdk's recorder for a session (mode 0 daily) and asks it for its firmware version. The view
 * hears connectUi, timeOut each second (MAX means timed out), then setVersion, connectOk and next, or
 * startFail (no recorder chosen) / bleCheckFail (Bluetooth off); its calls run on the main thread.
 */
class ConManager : Observer, ConTask.ConBack, CmdTask.CmdBack, WriteP.WriteV {
    private var iView: IView? = null
    private var mode = 0
    private var conTask: ConTask? = null
    private var infoTask: CmdTask? = null
    private var writeP: WriteP? = null

    fun init(iv: IView, mode: Int) {
        iView = ProxyUtils.getUIProxy(iv, IView::class.java)
        this.mode = mode
    }

    fun start(iv: IView) {
        if (iView == null) init(iv, mode)
        close()
        if (EcgSdk.instance.mac.isNullOrEmpty()) return iView!!.startFail()
        if (!EcgSdk.instance.getClient().isBluetoothOpened) return iView!!.bleCheckFail()
        iView?.connectUi()
        val task = DataTask.create()!!
        task.addClazz(this)
        conTask = ConTask(this, task.handler!!.looper).apply { connect() }
    }

    override fun connect() {
        infoTask = CmdTask(this, DataTask.create()!!.handler!!.looper, CMD_INFO, mode).apply { send() }
    }

    override fun update(o: Observable?, arg: Any?) {
        val msg = arg as Message
        val mb = msg.obj as? MessageBean ?: return
        if (msg.what == 0 && mb.cmd == 33 && mb.state == CMD_INFO && infoTask != null) {
            val version = String(mb.param ?: ByteArray(0))
            close()
            iView?.setVersion(version)
            iView?.connectOk()
            iView?.next(version)
        }
    }

    override fun time(time: Int) {
        iView?.timeOut(time)
    }

    override fun conTimeOut() {
        close()
    }

    override fun cmdFail(cmdTask: CmdTask?) {
        cmdTask?.close()
    }

    override fun write(buffer: ByteArray?) {
        (writeP ?: WriteP(this).also { writeP = it }).write(DataTask.create()!!.mac, buffer)
    }

    override fun successW() {
    }

    override fun failW() {
    }

    fun close() {
        conTask?.close()
        conTask = null
        infoTask?.close()
        infoTask = null
        DataTask.create()?.delete(this)
    }

    companion object {
        const val CMD_INFO = 1
    }
}
