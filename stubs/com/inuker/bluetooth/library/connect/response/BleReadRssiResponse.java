// Stand-in for BluetoothKit (com.inuker.bluetooth.library): answer of BluetoothClient.readRssi, on the main thread.
package com.inuker.bluetooth.library.connect.response;

public interface BleReadRssiResponse {
    /** data is the signal strength in dBm when code is Constants.REQUEST_SUCCESS. */
    void onResponse(int code, Integer data);
}
