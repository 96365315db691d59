// Stand-in for BluetoothKit (com.inuker.bluetooth.library): answer of BluetoothClient.notify and then each
// notification of the characteristic, all on the main thread.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
