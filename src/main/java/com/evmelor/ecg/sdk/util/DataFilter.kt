/*
 * Buffers samples in a piped stream pair and, on a Handler thread, drains them in float blocks
 * into a DataFilter_Filter. Writers push bytes, or floats and shorts encoded little-endian, into
 * the output pipe, and size tracks how many bytes are buffered. Once more than 80 bytes are
 * buffered, message 0 triggers handleMessage. It reads 10, 20 or 30 floats depending on the
 * backlog and reposts itself every 80 ms while at least 80 bytes remain. getInstance() supplies
 * the Looper by starting a new HandlerThread.
 */
package com.evmelor.ecg.sdk.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import java.io.IOException
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DataFilter(looper: Looper, sumSize: Int) : Handler(looper) {
    companion object {
        fun getInstance(size: Int): DataFilter {
            val t = HandlerThread("tag")
            t.start()
            return DataFilter(t.looper, size)
        }
    }

    @Volatile
    private var size = 0
    /**
     * The pipe holds sumSize bytes. Per PipedOutputStream, a write blocks while the pipe is full
     * until the handler reads.
     */
    var pis: PipedInputStream? = PipedInputStream(sumSize)
    var pos: PipedOutputStream? = null

    init {
        try {
            pos = PipedOutputStream(pis)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun write(buffer: ByteArray) {
        write(buffer, 0, buffer.size)
    }

    fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    fun write(buffer: ByteArray?, offset: Int, count: Int) {
        try {
            pos!!.write(buffer, offset, count)
            // size is raised only after the write returns, under the same lock that read() uses.
            synchronized(this) { size += count }
            // Example: writing 100 bytes with size 0 gives 100 > 80, so a message is posted unless
            // one is already pending.
            if (size > 80 && !this.hasMessages(0)) {
                this.sendEmptyMessage(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    fun read(buffer: ByteArray?, byteOffset: Int, byteCount: Int): Int {
        try {
            // size is lowered by the requested count before reading. PipedInputStream.read blocks
            // until data exists and may return fewer bytes.
            synchronized(this) { size -= byteCount }
            return pis!!.read(buffer, byteOffset, byteCount)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return -1
    }

    fun write(buffer: FloatArray) {
        val limit = buffer.size
        // Each float takes 4 bytes, so 10 floats become 40 bytes.
        val size = limit shl 2
        val bb = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

        for (i in 0 until limit) {
            bb.putFloat(buffer[i])
        }

        write(bb.array(), 0, size)
    }

    fun read(buffer: FloatArray) {
        val limit = buffer.size
        val size = limit shl 2
        val bb = ByteArray(size)
        read(bb, 0, bb.size)
        // Decodes little-endian, matching the float write above.
        val bb2 = ByteBuffer.wrap(bb).order(ByteOrder.LITTLE_ENDIAN)

        for (i in 0 until limit) {
            buffer[i] = bb2.getFloat()
        }

    }

    fun read(): Byte {
        // Returns -1 when size counts nothing buffered.
        if (size > 0) {
            size -= 1
            try {
                return pis?.read()?.toByte() ?: -1
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return -1
    }


    fun write(buffer: ShortArray) {
        val limit = buffer.size
        // Each short takes 2 bytes.
        val size = limit shl 1

        val bb = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

        for (e in buffer) {
            bb.putShort(e)
        }
        write(bb.array(), 0, size)
    }

    fun getSize(): Int {
        return size
    }

    override fun handleMessage(msg: Message) {
        val size = getSize()
        var f: FloatArray? = null
        // Example: with 600 bytes buffered, 20 floats (80 bytes) are read. Below 80 bytes no block
        // is read and no repost happens until a later write crosses 80 again.
        if (size >= 1000) {
            f = FloatArray(30)
        } else if (size >= 500) {
            f = FloatArray(20)
        } else if (size >= 80) {
            f = FloatArray(10)
        }

        if (f != null) {
            // If no filter is set, nothing is drained, but the repost below still fires every 80
            // ms.
            if (filter1 != null) {
                read(f)
                filter1!!.doit(f)
            }
            this.sendEmptyMessageDelayed(0, 80)
        }
    }

    /**
     * Each block is passed to the filter on the handler thread.
     */
    var filter1: DataFilter_Filter? = null

    fun setFilter(filter1: DataFilter_Filter?) {
        this.filter1 = filter1
    }
}
