/*
 * Keeps one shared session that downloads a device's stored history in two parts, a non-ECG part
 * and an ECG part, and merges them into one saved record. Construction registers the object as an
 * observer of DataTask and, on a background thread, starts a ConTask timeout and calls saveInit.
 * update ignores messages until that thread sets isInit, then routes replies by command number:
 * length replies go to doitCmd and initSeq, data packets to doitHistory, and end markers to
 * doitHistoryEnd. The finished callback then builds the merged zip file and hands the resulting
 * EcgBean to the listener.
 */
package com.evmelor.ecg.sdk.ble.h24

import android.os.Message

import com.evmelor.ecg.sdk.bean.EcgBean
import com.evmelor.ecg.sdk.ble.CmdTask
import com.evmelor.ecg.sdk.ble.ConTask
import com.evmelor.ecg.sdk.ble.DataTask
import com.evmelor.ecg.sdk.ble.MessageBean
import com.evmelor.ecg.sdk.ble.Utils
import com.evmelor.ecg.sdk.ble.WriteP
import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.utils.proxy.ProxyUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Observable
import java.util.Observer

class SaveHisManager private constructor() : Observer, CmdTask.CmdBack, WriteP.WriteV, ConTask.ConBack,
    Finishable {
    companion object {
        @JvmField
        var saveHisManager: SaveHisManager? = null

        /**
         * Closes and drops the shared instance; returns true only if one existed and close did not
         * throw, and false otherwise.
         */
        @JvmStatic
        fun closeT(): Boolean {
            try {
                saveHisManager?.apply {
                    close()
                    saveHisManager = null
                    return true
                }
            } catch (e: Throwable) {

            }
            return false
        }

        /**
         * Lazily creates the single shared instance, so every caller gets the same object until
         * closeT clears it.
         */
        @JvmStatic
        fun create(): SaveHisManager? {
            if (saveHisManager == null) {
                saveHisManager = SaveHisManager()
            }
            return saveHisManager
        }
    }

    var iHis: IHis? = null
    var writeP: WriteP? = null
    var conTask: ConTask? = null
    var timeShow: TimeShow? = null
    var isInit = false
    var isUpdateFile = false
    /**
     * These start from the values held by EcgSdk and are later replaced by lengths decoded in
     * initSeq or read again in saveInit.
     */
    var ecgLength = EcgSdk.instance.ecgLength
    var noEcgLength = EcgSdk.instance.noEcgLength
    /**
     * Built from noEcgLength at first access, so a later change to that field does not affect an
     * instance that already exists.
     */
    val noEcgData by lazy {
        UnEcgData(noEcgLength, EcgSdk.instance.takeTime)
    }
    /**
     * Built from ecgLength at first access; initSeq sets the field before checkOldFile first
     * touches it, which matters when no earlier step has created it.
     */
    val ecgData by lazy {
        EcgData(ecgLength, EcgSdk.instance.takeTime, this)
    }
    var ecgBean: EcgBean? = null


    /**
     *  监听命令的回复
     */
    var cmdTask: CmdTask? = null
    var getTask: CmdTask? = null


    /**
     * The setup runs off the calling thread, and isInit is set only after saveInit, so update
     * drops every message that arrives before then.
     */
    init {
        DataTask.create()!!.addClazz(this)
        Thread(Runnable {
            if (!isInit) {
                conTask = ConTask(this, DataTask.create()!!.handler!!.looper)
                conTask?.connect()
                saveInit()
                isInit = true
            }
        }).start()
    }

    /**
     * State 100 is the reply to the length query sent by update; state 4 is the reply to the fetch
     * that getTask starts.
     */
    private fun doitCmd(mb: MessageBean) {
        if (mb.state == 100) {
            cmdTask?.apply {
                close()
                cmdTask = null
            }
            // A sequence of -1 means no lengths were returned, so setup starts again from
            // saveInit.
            if (mb.seq == -1) {
                saveInit()
            } else {
                // A fetch starting at index 0 is sent only when the lengths are valid and no fetch
                // is already pending.
                if (initSeq(mb.seq) && getTask == null) {
                    getTask = CmdTask(
                        this, DataTask.create()!!.handler!!
                            .looper, 4, 0
                    ).apply { send() }
                }
            }
        } else if (mb.state == 4) {
            getTask?.apply {
                close()
                getTask = null
            }
            initSeq(mb.seq)

        }
    }

    /**
     * Any incoming history packet cancels the connection timeout first.
     */
    private fun doitHistory(mb: MessageBean) {
        closeTimeout()
        if (mb.state == 0) {
            noEcgData?.apply {
                put(mb.seq, mb.param!!)
                timeShow?.apply {
                    ok(size)
                    time
                    if (show()) {
                        iHis?.apply {
                            show(v, time, index, max)
                        }
                    }
                }
            }
        } else if (mb.state == 1) {
            ecgData?.apply {
                put(mb.seq, mb)
                timeShow?.apply {
                    // ECG progress is offset by the non-ECG part's maxSeq, so the displayed index
                    // counts across both parts.
                    ok(noEcgData!!.maxSeq + size)
                    time
                    if (show()) {
                        iHis?.apply {
                            show(v, time, index, max)
                        }
                    }
                }
            }
        }


    }

    /**
     * State 0 ends the non-ECG part and state 1 ends the ECG part; in each case the part's
     * lastDatas bytes go back to the device through write.
     */
    private fun doitHistoryEnd(mb: MessageBean) {
        println(mb.toString())
        if (mb.state == 0) {
            write(noEcgData.lastDatas())
        } else {
            if (ecgData == null && noEcgLength != 0) {
                ecgData.checkOldFile()
            }
            write(ecgData.lastDatas())

        }
    }

    fun close() {
        iHis = null;
        DataTask.create()!!.delete(this)
    }

    fun closeTimeout() {
        conTask?.apply {
            close()
            conTask = null
        }
    }

    /**
     * Closes the failed task, then clears whichever field held it so a new task of that kind can
     * be created later.
     */
    override fun cmdFail(cmdTask: CmdTask?) {
        cmdTask!!.close()
        if (this.cmdTask != null && this.cmdTask == cmdTask) {
            this.cmdTask?.close()
            this.cmdTask = null
        } else {
            if (getTask != null && getTask == cmdTask) {
                getTask?.apply {
                    close()
                    getTask = null
                }
            }
        }
    }

    override fun conTimeOut() {
        closeTimeout()
    }

    override fun connect() {
    }

    override fun failW() {
    }

    /**
     * Called when the data is complete; saving and reporting happen on the caller's thread.
     */
    override fun finished() {
        save()
    }

    @Throws(IOException::class)
    fun flush() {
        ecgData?.apply {
            flush()
        }
    }

    /**
     * The listener is wrapped by ProxyUtils.getUIProxy before it is stored.
     */
    fun init(iHis: IHis?) {

        iHis?.apply {
            this@SaveHisManager.iHis = ProxyUtils.getUIProxy(iHis, IHis::class.java)
        }
        DataTask.create()!!.addClazz(this);
    }

    /**
     * Bits 16 to 29 hold the non-ECG length, and the low 16 bits plus bits 31 and 30 form an
     * 18-bit ECG length. For example, 0x80030010 gives noEcgLength 3 and ecgLength 16 + 2 * 65536
     * = 131088.
     */
    fun initSeq(seq: Int): Boolean {
        noEcgLength = ((seq shr 16) and 0x3FFF)
        ecgLength = (seq and 0xFFFF)
        var hex = 0
        if (seq and 0x80000000.toInt() != 0) {
            hex = 2
        }
        if (seq and 0x40000000 != 0) {
            hex++
        }
        ecgLength += hex * 65536
        // A zero in either part ends the session: the listener gets null and the shared instance
        // is closed.
        if (noEcgLength == 0 || ecgLength == 0) {
            iHis?.finish(null)
            closeT()
            return false
        }
        timeShow = TimeShow(noEcgLength + ecgLength)
        iHis?.takeEcgLength(noEcgLength, ecgLength)
        ecgData.checkOldFile()
        return true
    }

    fun save() {
        ecgBean = saveEcg(noEcgData.fileName, ecgData.datas)
        iHis?.finish(ecgBean)
    }

    /**
     * Synchronized so that two saves cannot build the same zip at once; returns null if merging
     * never succeeds or anything throws.
     */
    @Synchronized
    fun saveEcg(noEcgFile: File, buffer: ByteArray?): EcgBean? {
        val time = EcgSdk.instance.takeTime
        try {
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            var file: File = EcgSdk.instance.getEcgZipFile(simpleDateFormat.format(Date(time)))
            val originSize = noEcgFile.length().toInt()
            var merged = false
            // Up to six attempts are made, and the target file is deleted before each one so no
            // partial output is left in place.
            for (i in 0..5) {
                File(file.absolutePath).delete()
                merged = Utils.mergeFiles(file, noEcgFile, buffer)
                if (merged) {
                    break
                }
            }
            var ecgBean: EcgBean
            if (merged) {
                ecgBean = EcgBean()
                ecgBean.up = 0.toString()
                ecgBean.down = 0.toString()
                ecgBean.wendu = 0.toString()
                ecgBean.takeTime = time.toString()
                // The recorded length is the size of the non-ECG file only, not of the merged
                // output.
                ecgBean.length = originSize.toString()
                ecgBean.userNo = EcgSdk.instance.userId
                ecgBean.mode = 4.toString()
                ecgBean.heart = 0.toString()
                ecgBean.bushu = 0.toString()
                ecgBean.devId = EcgSdk.instance.sn
                ecgBean.maxWendu = Int.MIN_VALUE.toString()
                ecgBean.mode = 4.toString()
                ecgBean.minWendu = Int.MAX_VALUE.toString()
                ecgBean.filePath = file.absolutePath
                return ecgBean
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
        return null
    }

    /**
     * 1.查看无心电文件和心电文件  存在
     * 2.查看大小
     * 3.init
     */
    fun saveInit() {
        // getInfo stays true when there is no usable local non-ECG file, so the fetch starts from
        // index 0.
        var getInfo: Boolean = true
        val noEcgLength = EcgSdk.instance.noEcgLength
        var ecgLength = 0
        if (noEcgLength != 0) {
            this.noEcgLength = noEcgLength
        }
        if (noEcgLength != 0 && noEcgData.fileName.exists() && noEcgData.fileName.length() != 0
            .toLong()
        ) {
            ecgLength = EcgSdk.instance.ecgLength
            if (ecgLength != 0) {
                getInfo = false
                timeShow = TimeShow(noEcgLength + ecgLength)
                ecgData.checkOldFile()
                // Progress resumes from the records already stored in both parts.
                timeShow?.index = noEcgData.size + ecgData.size
            } else {
                // A local non-ECG file with no known ECG length cannot be resumed, so the listener
                // receives null.
                iHis?.finish(null)
                return
            }
        }
        if (getInfo) {
            if (getTask == null) {
                getTask = CmdTask(
                    this, DataTask.create()!!.handler!!
                        .looper, 4, 0
                )
            }
        } else {
            // If every ECG record is already stored, the code skips the fetch and goes straight to
            // the ECG end handling.
            if (ecgData.lastIndex == ecgLength) {
                doitHistoryEnd(MessageBean().apply {
                    state = 1
                })
                return
            }
            if (getTask == null) {
                // Otherwise the fetch resumes from the last stored ECG index.
                getTask = CmdTask(
                    this, DataTask.create()!!.handler!!
                        .looper, 4, ecgData.lastIndex
                )
            }
        }
        getTask?.send()
    }


    override fun successW() {

    }

    /**
     * Timeout ticks are forwarded only while the connection timeout is still active; doitHistory
     * clears it on the first packet.
     */
    override fun time(time: Int) {
        if (conTask != null) {
            iHis?.timeOut(time)
        }
    }

    /**
     * Message what 0 carries a device reply; what 1 and 2 both end the session, and they warn the
     * listener only when isUpdateFile is false.
     */
    override fun update(o: Observable, arg: Any) {
        if (!isInit) {
            return
        }
        var msg = arg as Message
        if (msg.what == 0) {
            // Every reply message sends a length query (command 100, parameter -1) when none is
            // pending and EcgSdk reports a non-zero non-ECG length.
            if (EcgSdk.instance.noEcgLength != 0) {
                if (cmdTask == null) {
                    cmdTask = CmdTask(
                        this,
                        DataTask.create()!!.handler!!
                            .looper,
                        100,
                        -1
                    ).apply {
                        send()
                    }
                }
            }
            var bean = msg.obj as MessageBean
            when (bean.cmd) {
                34 -> {
                }
                36 -> {
                    doitHistoryEnd(bean)
                }
                33 -> {
                    doitCmd(bean)
                }
                38 -> {
                    doitHistory(bean)
                }
                101 -> {
                    when (bean.state) {
                    }
                }
            }
        } else if (msg.what == 1) {
            if (!isUpdateFile) {
                iHis?.HisTimeOut()
            }
            closeT()


        } else if (msg.what == 2) {

            if (!isUpdateFile) {
                iHis?.HisTimeOut()
            }
            closeT()


        }
    }


    /**
     * The WriteP is created once on first use and reused; every write goes to the device address
     * held by DataTask.
     */
    override fun write(buffer: ByteArray?) {
        if (writeP == null) {
            writeP = WriteP(this)
        }

        writeP?.apply {
            write(DataTask.create()!!.mac, buffer)
        }
    }

}
