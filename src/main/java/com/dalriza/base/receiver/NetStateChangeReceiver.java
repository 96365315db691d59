/*
 * Turns connectivity broadcasts into a NetworkType and tells each observer either
 * onNetDisconnected or onNetConnected with that type. getNetworkType reads the active network from
 * ConnectivityManager: no connected network gives NETWORK_NO, Wi-Fi gives NETWORK_WIFI, and a
 * mobile network is graded by its radio subtype. The registration count and the observer list are
 * static and guarded by the class lock. onReceive copies the list under that lock and calls the
 * observers outside it, so an observer may register or unregister from its callback.
 */
package com.dalriza.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows connectivity changes and tells the registered observers. One receiver serves the whole
 * app: registerReceiver/unRegisterReceiver are counted, so a screen and its fragments can each
 * call them while resumed, and the receiver stays registered while any of them is.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();
    /**
     * Number of registerReceiver calls not yet matched by unRegisterReceiver. The receiver is
     * registered with the system exactly while this is above zero.
     */
    private static int sRegisterCount = 0;

    public static synchronized void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Registering on the application context keeps the registration alive past the calling
        // screen, so the last unRegisterReceiver can come from a different context.
        if (sRegisterCount++ == 0) {
            context.getApplicationContext().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unRegisterReceiver(Context context) {
        if (context == null || sRegisterCount == 0) {
            return;
        }
        // For example, with two registered screens the first unregister takes the count to 1 and
        // keeps the receiver, and the second takes it to 0 and removes it.
        if (--sRegisterCount == 0) {
            context.getApplicationContext().unregisterReceiver(INSTANCE);
        }
    }

    public static synchronized void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static synchronized void unRegisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The type is worked out once per broadcast, so every observer gets the same value.
        NetworkType type = getNetworkType(context);
        List<NetStateChangeObserver> observers;
        synchronized (NetStateChangeReceiver.class) {
            observers = new ArrayList<>(sObservers);
        }
        for (NetStateChangeObserver observer : observers) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    @SuppressWarnings("deprecation")
    static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A null service, no active network, or a network that is not connected all count as no
        // network.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any transport that is neither Wi-Fi nor mobile is reported as unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Mobile subtypes are graded by generation. For example, LTE and IWLAN both give
        // NETWORK_4G, NR gives NETWORK_5G, and a subtype not listed falls to NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
