/*
 * Requests runtime permissions with RxPermissions and reports one combined yes or no to a
 * listener. The two request methods do the same thing: one is static, the other is reached through
 * the singleton.
 */
package com.dalriza.base.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionGrantUtil {

    private static PermissionGrantUtil mInstance;

    public PermissionGrantUtil() {}

    public static PermissionGrantUtil getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionGrantUtil();
        }
        return mInstance;
    }

    /**
     * The context must be a FragmentActivity; any other context fails the cast with
     * ClassCastException.
     */
    public static void permissionBluetooth(Context context, String[] permissions, final IPermissionListener listener) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // request emits true only when every listed permission is granted. Both branches pass that
        // same value on to the listener.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                listener.resultStatus(granted);
            } else {
                listener.resultStatus(false);
            }
        });
    }

    /**
     * Called once with the combined result of a request.
     */
    public interface IPermissionListener{
        void resultStatus(boolean agree);
    }

    public void permissionCamera(Context context, String[] permissions,final IPermissionListener listener) {
        // Same flow and cast requirement as permissionBluetooth.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                listener.resultStatus(granted);
            } else {
                listener.resultStatus(false);
            }
        });
    }
}
