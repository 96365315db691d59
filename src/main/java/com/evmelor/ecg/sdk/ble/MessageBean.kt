package com.evmelor.ecg.sdk.ble

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * One packet between the app and the recorder: [0xA5][cmd][state][seq int32 LE][param length uint16 LE][param].
 * cmd 33 answers a command (state = that command), 0x22 is live ECG, 38 history data (state 0 summary, 1 ECG),
 * 36 the end of a history part (0x24 the app's list of missing packets), 0x27/0x28 firmware, 0x65 battery.
 */
class MessageBean @JvmOverloads constructor(
    cmd: Byte = 0,
    var seq: Int = 0,
    var param: ByteArray? = null,
    state: Byte = 0
) {
    /** cmd and state are read unsigned. */
    var cmd: Int = cmd.toInt() and 0xff
    var state: Int = state.toInt() and 0xff

    fun toBytes(): ByteArray {
        val len = param?.size ?: 0
        return ByteBuffer.allocate(HEAD + len).order(ByteOrder.LITTLE_ENDIAN).put(SYNC).put(cmd.toByte()).put(state.toByte())
            .putInt(seq).putShort(len.toShort()).put(param ?: ByteArray(0)).array()
    }

    override fun toString(): String =
        "MessageBean(cmd=$cmd, state=$state, seq=$seq, length=${param?.size ?: 0})"

    companion object {
        const val HEAD = 9
        const val SYNC = 0xA5.toByte()

        /** The packet at offset, or null while bytes[offset..] holds less than a whole one. */
        fun from(bytes: ByteArray, offset: Int, count: Int): MessageBean? {
            if (count < HEAD) return null
            val bb = ByteBuffer.wrap(bytes, offset + 1, HEAD - 1).order(ByteOrder.LITTLE_ENDIAN)
            val cmd = bb.get()
            val state = bb.get()
            val seq = bb.int
            val len = bb.short.toInt() and 0xffff
            if (count < HEAD + len) return null
            return MessageBean(cmd, seq, bytes.copyOfRange(offset + HEAD, offset + HEAD + len), state)
        }
    }
}
