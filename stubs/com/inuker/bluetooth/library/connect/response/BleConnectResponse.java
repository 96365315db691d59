// Stand-in for BluetoothKit (com.inuker.bluetooth.library): answer of BluetoothClient.connect, on the main thread.
package com.inuker.bluetooth.library.connect.response;

public interface BleConnectResponse {
    /** code is Constants.REQUEST_SUCCESS once the link is up and its services are known. */
    void onResponse(int code);
}
