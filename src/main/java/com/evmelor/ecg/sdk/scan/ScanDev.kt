/*
 * Runs a BLE scan through the Nordic compat scanner and reports each newly seen device once per
 * scan, with a serial number that starts with "T". The serial is taken from Cache, else from the
 * advertised name, else from manufacturer data in the advertising packet. For "HLW" names with no
 * usable advertised serial, a ReadSn thread is started, and it reports to the same callback later.
 * startScan() resets the per-scan state. stopScan(), which is also reached through run() so the
 * instance can be used wherever a Runnable is taken, ends the scan and sends find(null).
 */
package com.evmelor.ecg.sdk.scan

import com.evmelor.ecg.sdk.util.Cache

import java.nio.ByteBuffer
import java.nio.ByteOrder

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult

class ScanDev(var mScanResult: ScanResultCallback) : ScanCallback(), Runnable {
    private val bls = BluetoothLeScannerCompat.getScanner()
    /**
     * Holds the addresses already handled since the last startScan(), so each device is looked up
     * at most once per scan.
     */
    private val devs = HashSet<String>()
    @Volatile private var isScanning = false
    var time = System.currentTimeMillis()

    /**
     * The isScanning guard keeps repeated calls from registering this callback with the scanner
     * twice.
     */
    @Synchronized
    fun startScan() {
        if (!isScanning) {
            time = System.currentTimeMillis()
            devs.clear()
            isScanning = true
            bls.startScan(this@ScanDev)
        }
    }

    override fun run() {
        stopScan()
    }


    @Synchronized
    fun stopScan() {
        if (isScanning) {
            isScanning = false
            bls.stopScan(this@ScanDev)
            // A null result marks the end of the scan. It is sent only once per started scan.
            mScanResult.find(null)
        }
    }

    /**
     * Walks length/type/data records. For example, the bytes 03 FF 54 31 give length 3 and type
     * 0xff, and the 2 data bytes read as "T1". A zero length ends the search, and running past the
     * buffer is caught and returns null.
     */
    private fun getSn(record: ByteArray?): String? {
        if (record == null || record.isEmpty()) {
            return null
        }
        val wrap = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN)
        var length: Int
        try {
            //按 长度+类型+数据 逐段解析广播包，类型 0xff 的数据即序列号
            while (true) {
                length = (wrap.get().toInt() and 0xff)
                if (length == 0) {
                    return null
                }

                val type = (wrap.get().toInt() and 0xff)
                // A length of 1 means a type byte with no data, so nothing is skipped.
                if (length > 1) {
                    if (type == 0xff) {
                        val id = ByteArray(length - 1)
                        wrap.get(id)
                        return String(id)
                    }
                    // Skips the data of records that are not type 0xff.
                    wrap.get(ByteArray(length - 1))
                }
            }
        } catch (t: Throwable) {
            return null
        }
    }


    override fun onBatchScanResults(results: List<ScanResult>) {

    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val mac = result.device?.address
        val name = result.device?.name

        if (mac == null) {
            return
        }

        if (devs.contains(mac)) {
            return
        } else {
            devs.add(mac)
        }
        //先查缓存
        var sn = Cache.create().get(mac)

        // Only values starting with "T" are accepted as serials. A cached value that fails this
        // check falls through to the name checks.
        if (sn != null && sn.startsWith("T")) {
            //缓存记住了
        } else if (name == null || name.startsWith("T")) {
            //直接FIND
            sn = name
        } else if (name.startsWith("HLW")) {
            //从广播包找
            sn = getSn(result.scanRecord?.bytes)
            if (sn != null && sn.startsWith("T")) {
                //从广播找到了
                Cache.create().edit()
                        .putString(mac, sn)
                        .commit()
            } else {
                //还要去发现
                val readSn = ReadSn(mac, mScanResult)
                // The GATT read reports later through its own callback, so sn is not reported here.
                // Names that start with neither "T" nor "HLW" are never reported.
                Thread(readSn).start()
            }
        }

        if (sn != null && sn.startsWith("T")) {
            mScanResult.find(DevBean(mac, sn))
        }
    }
}
