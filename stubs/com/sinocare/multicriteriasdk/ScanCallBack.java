// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk): what a Bluetooth LE scan finds.
package com.sinocare.multicriteriasdk;

import android.bluetooth.BluetoothDevice;

public interface ScanCallBack {
    /** A device seen, with its advertisement bytes. */
    void getData(BluetoothDevice device, byte[] scanRecord);

    /** The scan has ended. */
    void complete();

    /** A device seen. */
    void getScanResult(BluetoothDevice device);
}
