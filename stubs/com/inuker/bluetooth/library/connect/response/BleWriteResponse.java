// Stand-in for BluetoothKit (com.inuker.bluetooth.library): answer of BluetoothClient.write, on the main thread.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
