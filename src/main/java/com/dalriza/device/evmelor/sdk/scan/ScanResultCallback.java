/*
 * Single-method callback: implementors receive a DlqBluetoothDevice and answer with a boolean.
 */
package com.dalriza.device.evmelor.sdk.scan;

public interface ScanResultCallback {
    /**
     * 找到心电贴设备
     */
    public boolean findEcgDevice(DlqBluetoothDevice dlqBluetoothDevice);
}
