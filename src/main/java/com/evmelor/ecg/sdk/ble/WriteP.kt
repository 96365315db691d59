package com.evmelor.ecg.sdk.ble

import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import java.util.LinkedList
import java.util.UUID

/**
 * Writes one buffer, splitting anything over SIZE bytes, and reports a single successW or failW
 * per call to write.
 */
class WriteP(val mV: WriteV) : BleWriteResponse {

    var mac: String? = null;

    var client: BluetoothClient? = EcgSdk.getInstance().getClient();
    var SIZE = 200;

    /**
     * write also calls this directly with 0 to start sending the queued chunks.
     */
    override fun onResponse(code: Int) {
        if (code == 0) {
            if (!list.isEmpty()) {
                // Queued chunks are sent back to back; only the last one reports back here
                while (true) {
                    val bs = list.removeAt(0)
                    if (list.isEmpty()) {
                        writeWithResponse(bs)
                        break;
                    } else {
                        // Results of these writes are never seen; only the last chunk's response
                        // counts.
                        writeSilently(bs)
                    }
                }
            } else
                mV.successW()
        } else {
            mV.failW()
        }
    }

    var list = LinkedList<ByteArray>()

    fun write(mac: String?, bytes: ByteArray?) {
        this.mac = mac
        // Clearing drops leftovers, so a single write's response goes straight to successW.
        list.clear()
        if (bytes!!.size <= SIZE)
            client!!.write(mac, ServiceUUID, WriteUUID, bytes, this)
        else {
            // E.g. 450 bytes with SIZE 200 become 200, 200 and 50.
            var len0 = bytes.size
            var len = Math.min(SIZE, len0)
            var p0 = 0
            while (len > 0) {
                val bs0 = ByteArray(len)
                System.arraycopy(bytes, p0, bs0, 0, bs0.size)
                list.add(bs0)
                p0 += bs0.size
                len0 -= bs0.size
                len = Math.min(SIZE, len0)
            }
            onResponse(0)
        }
    }

    private fun writeSilently(buffer: ByteArray) {
        client!!.write(mac, ServiceUUID, WriteUUID, buffer, BleWriteResponse { })
    }

    private fun writeWithResponse(buffer: ByteArray) {
        client!!.write(mac, ServiceUUID, WriteUUID, buffer, this)
    }

    fun close() {
        client = null
    }

    companion object {
        val ServiceUUID = UUID.fromString("01ff0100-ba5e-f4ee-5ca1-eb1e5e4b1ce1")
        val WriteUUID = UUID.fromString("01ff0101-ba5e-f4ee-5ca1-eb1e5e4b1ce1")
    }

    interface WriteV {
        fun successW()
        fun failW()
    }
}
