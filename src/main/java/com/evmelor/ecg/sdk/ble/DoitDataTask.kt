package com.evmelor.ecg.sdk.ble

import com.evmelor.ecg.sdk.util.DataFilter
import com.evmelor.ecg.sdk.util.DataFilter_Filter
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads live packets (cmd 0x22): param is battery, lead-off, heart rate (bytes), temperature (int16 LE,
 * 1/100 degC) and then samples (int16 LE, microvolts, RATE a second). The seq and the status go to the
 * callback at once; the samples, in millivolts, through a DataFilter that releases them at a steady pace.
 * Packets past max are ignored; max < 0 takes every packet.
 */
class DoitDataTask(private val callback: DoitDataCallback, private val max: Int) : DataFilter_Filter {
    interface DoitDataCallback {
        fun seq(seq: Int)
        fun doit(temp: FloatArray)
        fun setNoEcg(bat: Int, leadoff: Int, hr: Int, temp: Int)
    }

    private val filter = DataFilter.getInstance(RATE * 4 * 10).apply { setFilter(this@DoitDataTask) }

    fun doit(mb: MessageBean) {
        val p = mb.param
        if ((max >= 0 && mb.seq > max) || p == null || p.size < STATUS) return
        val bb = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN)
        callback.seq(mb.seq)
        callback.setNoEcg(bb.get().toInt(), bb.get().toInt(), bb.get().toInt() and 0xff, bb.short.toInt() and 0xffff)
        filter.write(FloatArray((p.size - STATUS) / 2) { bb.short / 1000f })
    }

    override fun doit(f: FloatArray) {
        callback.doit(f)
    }

    fun close() {
        filter.looper.quit()
    }

    companion object {
        const val RATE = 200
        const val STATUS = 5
    }
}
