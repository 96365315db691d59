package com.dalriza.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hand-offs to other apps.
 */
public class IntentUtil {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhoneMethod(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
