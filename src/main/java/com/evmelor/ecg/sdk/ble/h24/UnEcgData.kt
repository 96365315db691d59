/*
 * Reassembles maxSeq numbered packets of up to 150 bytes into a temp file named after takeTime.
 * init marks the work finished if the file already holds maxSeq packets. put stores packets and
 * flags each seq in bitSet. lastDatas builds a 0x24 request listing up to 40 missing seqs, and
 * once none are missing it saves the file and stops further puts.
 */
package com.evmelor.ecg.sdk.ble.h24

import android.util.Log
import com.evmelor.ecg.sdk.ble.MessageBean
import com.evmelor.ecg.sdk.ble.Utils
import com.evmelor.ecg.sdk.util.EcgSdk
import java.io.File
import java.io.FileOutputStream
import java.util.BitSet

class UnEcgData(val maxSeq: Int, private val takeTime: Long) {
    val fileName = EcgSdk.getInstance().getUnEcgTempFile("UnEcg$takeTime")
    private val lastSeq = maxSeq - 1
    private val bitSet: BitSet by lazy {
        BitSet(maxSeq)
    }
    private val datas: ByteArray by lazy {
        // the last packet is kept separately in lastDatas
        ByteArray(150 * maxSeq - 150)
    }
    private var lastDatas: ByteArray? = null
    private var isFinish = false
    var size = 0

    fun init() {
        Log.e("TAG", "maxSeq = $maxSeq")
        // Rounds up, so a 301-byte file counts as 3 packets.
        val size = (fileName.length() + 149) / 150
        if (size.toInt() == maxSeq) {
            isFinish = true
            this.size = maxSeq
        }
    }

    fun put(seq: Int, buffer: ByteArray) {
        if (isFinish) {
            return
        }
        Log.e("TAG", "putUnEcgData seq = $seq ")
        if (seq < 0 || seq >= maxSeq) {
            return
        }
        // Dropping longer buffers keeps each copy inside its 150-byte slot; a shorter buffer
        // leaves the rest of its slot zero.
        if (seq < lastSeq && buffer.size > 150) {
            return
        }
        bitSet[seq] = true
        // Counts every accepted put, so a repeated seq is counted again.
        size++
        if (seq < lastSeq) {
            System.arraycopy(buffer, 0, datas, seq * 150, buffer.size)
        } else {
            lastDatas = buffer
        }
    }

    fun save() {
        FileOutputStream(fileName).use {
            it.write(datas)
            // If the last packet never arrived, the file holds only datas.
            lastDatas?.run { it.write(this) }
        }
    }

    fun lastDatas(): ByteArray {
        val arr = ArrayList<Int>()
        if (!isFinish) {
            for (i in 0 until maxSeq) {
                if (!bitSet[i]) {
                    arr.add(i)
                    if (arr.size == 40) {
                        break
                    }
                }
            }

            // With no gaps left, the request carries an empty list and the data is written out.
            if (arr.size == 0) {
                save()
                isFinish = true
            }
        }
        return MessageBean(0x24.toByte(), 0, Utils.getLastEnd(arr), 0).toBytes()
    }

}
