// Stand-in for BluetoothKit (com.inuker.bluetooth.library): told when a link goes up or down, on the main thread.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    /** status is Constants.STATUS_CONNECTED or Constants.STATUS_DISCONNECTED. */
    public abstract void onConnectStatusChanged(String mac, int status);
}
