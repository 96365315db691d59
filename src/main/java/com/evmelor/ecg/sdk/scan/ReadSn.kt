/*
 * Connects to one device by address over BLE GATT, finds the characteristic whose UUID is the
 * standard Device Name (0x2A00), and reports its value as the device's serial number. run() starts
 * the connection. The callback then steps through connect, service discovery, characteristic read
 * and report, in that order. A successful read stores the address-to-serial pair in Cache, so
 * later scans can skip this connection, and then passes a DevBean to the callback. The gatt field
 * is shared by run(), close() and the callbacks, and every failure path in the callback ends in
 * close().
 */
package com.evmelor.ecg.sdk.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.os.Build

import com.evmelor.ecg.sdk.util.Cache
import com.evmelor.ecg.sdk.util.EcgSdk

class ReadSn(val mac: String, var mScanResultCallback: ScanResultCallback?)
    : Runnable {

    var gatt: BluetoothGatt? = null

    val uuid = "00002a00-0000-1000-8000-00805f9b34fb"
    /**
     * Disconnects and releases the GATT client, then clears the field, so a second call does
     * nothing.
     */
    fun close() {
        if (gatt != null) {
            gatt!!.disconnect()
            gatt!!.close()
        }
        gatt = null
    }

    override fun run() {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        val callback = object : BluetoothGattCallback() {
            override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                // Only a read of the target characteristic finishes the job; reads of other
                // characteristics are ignored.
                if (characteristic.uuid.toString() == uuid) {
                    try {
                        if (mScanResultCallback != null) {
                            val bytes = characteristic.value
                            // The raw bytes are decoded with the platform default charset.
                            val sn = String(bytes)
                            val dev = DevBean(mac, sn)

                            // The pair is cached before the callback runs, so a failure inside
                            // find() still leaves it stored for ScanDev's cache lookup.
                            Cache.create().edit()
                                    .putString(dev.mac, dev.sn)
                                    .commit()

                            mScanResultCallback!!.find(dev)
                        }
                    } catch (e: Throwable) {
                    }
                    // Runs even if caching or the callback threw, because the catch swallows
                    // everything.
                    close()

                }
            }


            override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
                super.onServicesDiscovered(gatt, status)
                var found = false
                gatt?.services?.filterNotNull()?.forEach {
                    it.characteristics?.forEach { characteristic ->
                        if (characteristic.uuid.toString() == uuid) {
                            found = true
                            gatt?.readCharacteristic(characteristic)
                        }
                    }
                }
                // If no service exposes the characteristic, nothing would ever arrive in
                // onCharacteristicRead, so the connection is released here.
                if (!found) {
                    close()
                }
            }


            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                // Any other outcome, including an error status or a later disconnect, releases the
                // client.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt?.discoverServices()
                } else {
                    close()
                }
            }
        }
        // From API 23 the LE transport is requested explicitly. autoConnect is false, so this is a
        // direct connection attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(EcgSdk.getInstance().context, false, callback, BluetoothDevice.TRANSPORT_LE)
        } else {
            gatt = device.connectGatt(EcgSdk.getInstance().context, false, callback)
        }
    }

}
