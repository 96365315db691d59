package com.zhouyou.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zhouyou.http.EasyHttp;

/**
 * Network state for the request code, read with the application context given to EasyHttp.init
 * (needs the ACCESS_NETWORK_STATE permission).
 */
public class NetworkUtil {

    /** Whether a network is connected; false before EasyHttp.init. */
    public static boolean isNetworkAvailable() {
        Context context = EasyHttp.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
