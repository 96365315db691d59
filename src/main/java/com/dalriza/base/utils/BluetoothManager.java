package com.dalriza.base.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

/**
 * The phone's Bluetooth switch.
 */
public class BluetoothManager {

    public static final int REQUEST_OPEN_BLUETOOTH = 0;

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on; the answer comes to the activity's onActivityResult
     * with request code REQUEST_OPEN_BLUETOOTH.
     */
    public static void openBluetoothToggle(Activity activity) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, REQUEST_OPEN_BLUETOOTH);
    }
}
