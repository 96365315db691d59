package com.dalriza.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.config.Constant;

import java.io.File;
import java.util.UUID;

/**
 * App facts (package, version, device id) and the app's storage folders.
 */
public class AppUtils {

    private static final String PREFS = "app_utils";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int getVersionCode() {
        return getVersionCode(BaseApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The id this installation reports as its device. Apps cannot read the phone's IMEI, so a
     * random id is made on first use and kept in the app's preferences: it stays the same until
     * the app's data is cleared.
     */
    public static String getIMEI(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The app's data folder for ECG records and other downloads, created if missing. Clearing the
     * ECG cache empties it.
     */
    public static File adjustAppRootDir() {
        Context context = BaseApplication.getInstance();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, "dlq");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /**
     * The data folder of this app version, inside adjustAppRootDir, created if missing.
     */
    public static File adjustAppVersionRootDir() {
        File dir = new File(adjustAppRootDir(), getVersionName(BaseApplication.getInstance()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Whether the ECG recorder's firmware file has been copied out of the assets
     * (FileUtil.copyAssetGetFilePath).
     */
    public static boolean isEcgFirmwareExist() {
        return FileUtil.getAssetCopy(Constant.ECG_UPGRADE_NAME).exists();
    }

    /**
     * Whether the ring tone with this id has been downloaded (saved as "<id>.mp3" in the app's
     * music folder).
     */
    public static boolean isBellExist(String id) {
        File dir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return dir != null && new File(dir, id + ".mp3").exists();
    }
}
