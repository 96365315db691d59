package com.dalriza.base.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;

import java.io.File;

/**
 * App update downloads through the system DownloadManager. The apk goes to the app's downloads
 * folder and its path is kept in MMKV under Constant.SP_DOWNLOAD_ROOT ("file_update_path"), where
 * DownloadApk and MainActivity's install step look for it.
 */
public class DownLoadUtils {

    private static DownLoadUtils sInstance;

    private final Context mContext;
    private final DownloadManager mDownloadManager;

    private DownLoadUtils(Context context) {
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized DownLoadUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownLoadUtils(context);
        }
        return sInstance;
    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    /**
     * Queues the download of url as appName (replacing an older file of that name), shown in the
     * notification with title and description, and returns the download id.
     */
    public long download(String url, String title, String description, String appName) {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, appName);
        MmkvHelper.getInstance().getMmkv().encode(Constant.SP_DOWNLOAD_ROOT, file.getAbsolutePath());
        return mDownloadManager.enqueue(request);
    }

    /**
     * DownloadManager.STATUS_* of the download, or -1 when the id is unknown.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try (Cursor cursor = mDownloadManager.query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        return -1;
    }

    /**
     * Uri of the downloaded file, or null while it is not complete.
     */
    public Uri getDownloadUri(long downloadId) {
        return mDownloadManager.getUriForDownloadedFile(downloadId);
    }
}
