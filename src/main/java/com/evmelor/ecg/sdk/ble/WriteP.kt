/*
 * Writes a byte array to one characteristic of the device at the given MAC and reports the result
 * to a WriteV. Arrays up to SIZE bytes go out in one write; longer ones are cut into SIZE-byte
 * chunks in list, and onResponse sends them back to back. A success response with an empty queue
 * calls successW; any other response code calls failW.
 */
package com.evmelor.ecg.sdk.ble

import com.evmelor.ecg.sdk.util.EcgSdk
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.Constants
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import java.util.LinkedList
import java.util.UUID

class WriteP(val mV: WriteV) : BleWriteResponse {

    var mac: String? = null;

    var client: BluetoothClient? = EcgSdk.getInstance().getClient();
    var SIZE = 200;

    /**
     * write also calls this directly with REQUEST_SUCCESS to start sending the queued chunks.
     */
    override fun onResponse(code: Int) {
        if (code == Constants.REQUEST_SUCCESS) {
            if (!list.isEmpty()) {
                // Queued chunks are sent back to back; only the last one reports back here
                while (true) {
                    val chunk = list.removeAt(0)
                    if (list.isEmpty()) {
                        writeWithResponse(chunk)
                        break;
                    } else {
                        // These writes use an empty response handler, so their results are not
                        // checked.
                        writeSilently(chunk)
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
        // Chunks left from an earlier write are dropped.
        list.clear()
        if (bytes!!.size <= SIZE)
            client!!.write(mac, ServiceUUID, WriteUUID, bytes, this)
        else {
            var remaining = bytes.size
            var len = Math.min(SIZE, remaining)
            var offset = 0
            // Example: 450 bytes become chunks of 200, 200 and 50; the first two go out without a
            // callback and the 50-byte one reports to onResponse.
            while (len > 0) {
                val chunk = ByteArray(len)
                System.arraycopy(bytes, offset, chunk, 0, chunk.size)
                list.add(chunk)
                offset += chunk.size
                remaining -= chunk.size
                len = Math.min(SIZE, remaining)
            }
            onResponse(Constants.REQUEST_SUCCESS)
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
