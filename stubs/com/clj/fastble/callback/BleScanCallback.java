// Stand-in for FastBle (com.clj.fastble.callback.BleScanCallback): events of BleManager.scan, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Each device once per scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every device the scan saw. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
