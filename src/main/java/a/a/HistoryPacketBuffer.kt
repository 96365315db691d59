package a.a

import com.evmelor.ecg.sdk.ble.MessageBean
import com.evmelor.ecg.sdk.ble.h24.ObjBack
import com.evmelor.ecg.sdk.util.EcgSdk
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Persistent buffer of one recording's ECG history packets (the file "Ecg<takeTime>" beside the summary
 * file): keep(mb) keeps a packet, in blocks of BLOCK bytes appended to the file; replay() replays the file's packets
 * into back, so an interrupted download resumes. Record: seq int32 LE, length uint16 LE, param.
 */
class HistoryPacketBuffer(takeTime: Long, private val back: ObjBack) {
    private val file: File = EcgSdk.getInstance().getUnEcgTempFile("Ecg$takeTime")
    private val pending = ByteArrayOutputStream()

    fun replay() {
        if (!file.exists()) return
        try {
            DataInputStream(file.inputStream().buffered()).use { ins ->
                val head = ByteArray(6)
                while (true) {
                    ins.readFully(head)
                    val bb = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN)
                    val seq = bb.int
                    val param = ByteArray(bb.short.toInt() and 0xffff)
                    ins.readFully(param)
                    back.init(MessageBean(38, seq, param, 1))
                }
            }
        } catch (e: EOFException) {
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun keep(mb: MessageBean) {
        val param = mb.param ?: return
        pending.write(ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putInt(mb.seq).putShort(param.size.toShort()).array())
        pending.write(param)
        if (pending.size() >= BLOCK) {
            try {
                flush()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun flush() {
        if (pending.size() == 0) return
        FileOutputStream(file, true).use { pending.writeTo(it) }
        pending.reset()
    }

    companion object {
        const val BLOCK = 64 * 1024
    }
}
