package com.evmelor.ecg.sdk.ble

import android.os.Message
import com.evmelor.ecg.sdk.bean.EcgBean
import com.evmelor.ecg.sdk.ecg.IView
import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.utils.proxy.ProxyUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * Records a daily measurement: asks the recorder for the live stream (cmd 0x22, seq = packets wanted), shows
 * it (seq, setBuffer, setNoEcg), keeps seconds PREPARE until END and, at END, saves the status records and
 * the samples into one zip: save(seconds), then finish(EcgBean), or finish(null) when saving failed. A lost
 * link ends the measurement with connectTimeOut. The view's calls run on the main thread.
 */
class DataManager : Observer, DoitDataTask.DoitDataCallback, CmdTask.CmdBack, WriteP.WriteV {
    private var iView: IView? = null
    private var mode = 0
    private var doitDataTask: DoitDataTask? = null
    private var startTask: CmdTask? = null
    private var writeP: WriteP? = null
    private val samples = ByteArrayOutputStream()
    private val status = ByteArrayOutputStream()
    private val rates = ArrayList<Int>()
    private var done = false

    fun init(iv: IView, mode: Int) {
        iView = ProxyUtils.getUIProxy(iv, IView::class.java)
        this.mode = mode
        EcgSdk.instance.takeTime = System.currentTimeMillis()
        val task = DataTask.create()!!
        doitDataTask = DoitDataTask(this, END)
        task.addClazz(this)
        startTask = CmdTask(this, task.handler!!.looper, 0x22, END + 1).apply { send() }
    }

    override fun update(o: Observable?, arg: Any?) {
        val msg = arg as Message
        if (done) return
        if (msg.what != 0) {
            close()
            iView?.connectTimeOut()
            return
        }
        val mb = msg.obj as MessageBean
        val p = mb.param
        if (mb.cmd != 0x22 || p == null || p.size < DoitDataTask.STATUS) return
        startTask?.close()
        doitDataTask?.doit(mb)
        if (mb.seq in PREPARE until END) {
            status.write(p, 0, DoitDataTask.STATUS)
            samples.write(p, DoitDataTask.STATUS, p.size - DoitDataTask.STATUS)
            rates.add(p[2].toInt() and 0xff)
        } else if (mb.seq >= END) {
            close()
            iView?.save(END - PREPARE)
            Thread { iView?.finish(try { saveEcg() } catch (e: Exception) { null }) }.start()
        }
    }

    private fun saveEcg(): EcgBean? {
        val sdk = EcgSdk.instance
        val time = sdk.takeTime
        val noEcg = sdk.getUnEcgTempFile("Daily$time")
        noEcg.writeBytes(status.toByteArray())
        val file: File = sdk.getEcgZipFile(SimpleDateFormat("yyyyMMddHHmmss").format(Date(time)))
        if (!Utils.mergeFiles(file, noEcg, samples.toByteArray())) return null
        noEcg.delete()
        return EcgBean().apply {
            filePath = file.absolutePath
            length = (END - PREPARE).toString()
            takeTime = time.toString()
            this.rates = this@DataManager.rates.joinToString(",")
            heart = if (this@DataManager.rates.isEmpty()) "0" else this@DataManager.rates.average().toInt().toString()
            userNo = sdk.userId
            devId = sdk.sn
            this.mode = this@DataManager.mode.toString()
        }
    }

    override fun seq(seq: Int) {
        iView?.seq(seq)
    }

    override fun doit(temp: FloatArray) {
        iView?.setBuffer(temp)
    }

    override fun setNoEcg(bat: Int, leadoff: Int, hr: Int, temp: Int) {
        iView?.setNoEcg(bat, leadoff, hr, temp)
    }

    override fun cmdFail(cmdTask: CmdTask?) {
        close()
        iView?.connectTimeOut()
    }

    override fun write(buffer: ByteArray?) {
        (writeP ?: WriteP(this).also { writeP = it }).write(DataTask.create()!!.mac, buffer)
    }

    override fun successW() {
    }

    override fun failW() {
    }

    private fun close() {
        done = true
        startTask?.close()
        DataTask.create()?.delete(this)
    }

    companion object {
        /** Seconds 0..PREPARE-1 let the trace settle; seconds PREPARE..END-1 are recorded. */
        const val PREPARE = 3
        const val END = 63
    }
}
