/*
 * Turns Bluetooth system broadcasts into BleStateType values and passes each one to the observers.
 * The static registerReceiver and unRegisterReceiver calls share one count and one receiver
 * instance, registered on the application context. Observers are kept in a separate static list,
 * so an observer hears nothing while the count is zero. The count and the list are both guarded by
 * the class lock, which onReceive also takes to copy the list before calling out.
 */
package com.dalriza.base.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalriza.base.type.BleStateType;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows Bluetooth being switched on or off and devices connecting or disconnecting, and tells
 * the registered observers. Registration is counted as in NetStateChangeReceiver.
 */
public class BleStateChangeReceiver extends BroadcastReceiver {

    private static final BleStateChangeReceiver INSTANCE = new BleStateChangeReceiver();
    private static final List<BleStateChangeObserver> sObservers = new ArrayList<>();
    private static int sRegisterCount = 0;

    public static synchronized void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Post-increment: the first call sees 0, registers the receiver and leaves the count at 1,
        // while a second call only raises it to 2.
        if (sRegisterCount++ == 0) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            context.getApplicationContext().registerReceiver(INSTANCE, filter);
        }
    }

    public static synchronized void unRegisterReceiver(Context context) {
        // A zero count means no register call is left to match, so extra unregister calls are
        // ignored and the count never goes negative.
        if (context == null || sRegisterCount == 0) {
            return;
        }
        if (--sRegisterCount == 0) {
            context.getApplicationContext().unregisterReceiver(INSTANCE);
        }
    }

    public static synchronized void registerObserver(BleStateChangeObserver observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static synchronized void unRegisterObserver(BleStateChangeObserver observer) {
        sObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The type stays null for adapter states other than on and off, such as turning on, so
        // those broadcasts reach no observer.
        BleStateType type = null;
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                type = BleStateType.BLUETOOTH_STATE_ON;
            } else if (state == BluetoothAdapter.STATE_OFF) {
                type = BleStateType.BLUETOOTH_STATE_OFF;
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            type = BleStateType.BLUETOOTH_STATE_CONNECTION;
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            type = BleStateType.BLUETOOTH_STATE_DISCONNECTION;
        }
        if (type == null) {
            return;
        }
        List<BleStateChangeObserver> observers;
        // The copy is taken under the same lock as the static synchronized methods. The callbacks
        // then run outside it, so an observer may register or unregister from inside its callback.
        synchronized (BleStateChangeReceiver.class) {
            observers = new ArrayList<>(sObservers);
        }
        for (BleStateChangeObserver observer : observers) {
            // All four kinds of event go to onBleConnected, and the type tells them apart.
            observer.onBleConnected(type);
        }
    }
}
