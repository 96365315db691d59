package com.dalriza.device.evmelor.sdk.scan;

/**
 * An ECG patch found by a scan: its serial number (the name the screens show and send to the
 * server) and its Bluetooth address.
 */
public class DlqBluetoothDevice {
    private final String name;
    private final String mac;

    public DlqBluetoothDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
