/*
 * Downloads an APK update through DownLoadUtils and installs it. The id of the last download is
 * kept in MMKV under "extra_download_id". downloadApk checks that id first: if the earlier
 * download finished and holds a newer build of this same package, it launches the system installer
 * instead of downloading again. In every other case it starts a new download and stores the new
 * id. removeFile deletes the stored update file unless that file is a newer build of this app.
 */
package com.dalriza.base.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;

public class DownloadApk {

    public static final String TAG = "DownloadApk";

    public static void downloadApk(Context context,
                                   String url,
                                   String title,
                                   String appName) {
        // Adds the suffix only when it is missing, so "app" becomes "app.apk" and "app.apk" stays
        // as it is. A null appName throws.
        if (!appName.endsWith(".apk")) {
            appName += ".apk";
        }

        Logger.i("downloadApk:" + appName);
        // -1 means no download has been recorded yet.
        long downloadApkId = MmkvHelper.getInstance().getMmkv().getLong("extra_download_id", -1L);
        File targetFile = new File(MmkvHelper.getInstance().getMmkv().getString("file_update_path", ""));
        Logger.i("downloadApk:targetFile-路径" + targetFile.getAbsolutePath());
        // The stored update file is deleted before any version check, whatever build it holds.
        if (targetFile.exists()) {
            Logger.i("downloadApk:" + appName + "存在,删除");
            targetFile.delete();
        }
        // Only the branch for a successful download with a newer APK avoids a new download.
        // Failed, pending and running downloads all call start, and so does the case where no id
        // is stored.
        if (downloadApkId != -1) {
            DownLoadUtils mDownloadUtils = DownLoadUtils.getInstance(context);
            int downloadStatus = mDownloadUtils.getDownloadStatus(downloadApkId);
            if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                Logger.i("downloadApk:成功过");
                Uri uri = mDownloadUtils.getDownloadUri(downloadApkId);
                if (uri != null) {
                    // Example: with build 5 installed, a downloaded build 6 is installed directly,
                    // while a downloaded build 5 is dropped and fetched again.
                    if (compare(getApkInfo(context, uri.getPath()), context)) {
                        Logger.i("直接安装");
                        startInstall(context, uri);
                        return;
                    } else {
                        Logger.i("重新下载");
                        // DownloadManager.remove discards the old entry and its downloaded file
                        // before the new download starts.
                        mDownloadUtils.getDownloadManager().remove(downloadApkId);
                    }
                }
                // This is also reached when the finished download has no URI.
                start(context, url, title, appName);
                return;
            } else if (DownloadManager.STATUS_FAILED == downloadStatus) {
                start(context, url, title, appName);
                return;
            } else {
                start(context, url, title, appName);
            }
        } else {
            start(context, url, title, appName);
        }
    }

    private static boolean againDownloadApk(Context context,
                                            String url,
                                            String appName) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dlq/" + appName + ".apk";
        File file = new File(filePath);
        return !file.exists();
    }


    private static void start(Context context, String url, String title, String appName) {
        // If external storage is not mounted, the method shows a long toast and starts nothing,
        // and the stored id stays unchanged.
        if (hasSDKCard()) {
            Logger.i("开始下载:" + url);
            ToastUtil.showToast("开始下载");
            long downloadApkId = DownLoadUtils.getInstance(context).download(url,
                    title,
                    "下载完成后点击打开",
                    appName);
            // The new id replaces the old one, so the next call checks this download.
            MmkvHelper.getInstance().getMmkv().putLong("extra_download_id", downloadApkId);
        } else {
            Toast.makeText(context, "手机未安装SD卡，下载失败", Toast.LENGTH_LONG).show();
        }
    }

    private static void startInstall(Context context, Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri,
                "application/vnd.android.package-archive");
        // The flag is needed because the context may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    private static PackageInfo getApkInfo(Context context, String uriPath) {
        PackageManager pm = context.getPackageManager();
        // Returns null when the file cannot be parsed as an APK. compare treats that case as not
        // newer.
        return pm.getPackageArchiveInfo(uriPath, PackageManager.GET_ACTIVITIES);
    }


    /**
     * Returns true only when the APK has this app's package name and a strictly greater
     * versionCode. An equal version, another package, or a lookup failure gives false.
     */
    private static boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo == null) {
            return false;
        }

        String localPackage = context.getPackageName();
        if (localPackage.equals(apkInfo.packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, 0);
                if (apkInfo.versionCode > packageInfo.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean hasSDKCard() {
        String sdCard = Environment.getExternalStorageState();
        return sdCard.equals(Environment.MEDIA_MOUNTED);
    }


    public static void removeFile(Context context) {
        String filePath = MmkvHelper.getInstance().getMmkv().getString("file_update_path", "");
        // An empty or missing stored path does nothing. The file is kept only when compare reports
        // it as a newer build of this app.
        if (filePath != null && !filePath.equals("")) {
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                PackageInfo info = getApkInfo(context, filePath);
                if (!compare(info, context)) {
                    targetFile.delete();
                    Log.e("----", "已删除");
                }
            }
        }
    }
}
