/*
 * Collects numbered ECG packets into one fixed buffer and tracks which sequence numbers have
 * arrived. Packets enter through put, which also keeps them in a history buffer; the first
 * checkOldFile call replays that buffer back through init. lastDatas builds a request for missing
 * sequences, and calls save once none are missing.
 */
package com.evmelor.ecg.sdk.ble.h24

import a.a.HistoryPacketBuffer
import com.evmelor.ecg.sdk.ble.MessageBean
import com.evmelor.ecg.sdk.ble.Utils
import java.io.IOException
import java.util.BitSet

class EcgData internal constructor(private val maxSeq: Int, takeTime: Long, private val finish: Finishable) : ObjBack {
    private val objBuffer = HistoryPacketBuffer(takeTime, this)
    private val bitSet: BitSet by lazy { BitSet(maxSeq) }
    // 200 bytes reserved per sequence slot
    val datas: ByteArray by lazy { ByteArray(maxSeq * 200) }
    var size = 0
    var isSave = false
    var lastIndex = 0
    private var isFinish = false
    var isFirst = true
    fun checkOldFile() {
        if (isFirst) {
            isFirst = false
            objBuffer.replay()
        }
    }

    private fun doit(seq: Int, mb: MessageBean) {
        // Out-of-range sequences are dropped before anything is counted or marked.
        if (seq < 0 || seq >= maxSeq) return
        val payload = mb.param
        // Each packet goes in its 200-byte slot, so a short last packet does not overwrite others.
        if (payload != null && seq.toLong() * 200 + payload.size > datas.size) return
        if (lastIndex < seq) {
            lastIndex = seq
        }
        bitSet[seq] = true
        // size grows on every accepted call, so a repeated seq counts twice while its bit stays
        // set once.
        ++size
        mb.param?.let { bs ->
            System.arraycopy(bs, 0, datas, seq * 200, bs.size)
        }
    }

    override fun init(mb: MessageBean) {
        doit(mb.seq, mb)
    }

    @Synchronized
    fun put(seq: Int, mb: MessageBean): Boolean {
        doit(seq, mb)
        objBuffer.keep(mb)
        return true
    }

    fun save() {
        // The flag makes repeat calls do nothing, so finished runs at most once.
        if (isSave) return
        isSave = true
        Thread(Runnable { finish.finished() }).start()
    }

    fun lastDatas(): ByteArray {
        val lastIndex: MutableList<Int?> = ArrayList()
        if (!isFinish) {
            var size = 0
            for (index in 0 until maxSeq) {
                if (!bitSet[index]) {
                    lastIndex.add(index)
                    // At most 40 gaps are requested per call; for example, with maxSeq 100 and
                    // seqs 0 to 9 received, it lists 10 through 49.
                    if (++size == 40) break
                }
            }
            // No gaps means every slot arrived, so the collected data is handed off through save.
            if (lastIndex.size == 0) {
                save()
            }
        }
        val mb = MessageBean(0x24.toByte(), 0, Utils.getLastEnd(lastIndex), 1.toByte())
        return mb.toBytes()
    }

    @Throws(IOException::class)
    fun flush() {
        objBuffer.flush()
    }


}
