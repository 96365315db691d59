package com.dalriza.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.dalriza.base.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: assets, picked content, saved bitmaps and clearing folders.
 */
public class FileUtil {

    /**
     * The text of an asset, or "" when it cannot be read.
     */
    public static String readAssetFile(String fileName) {
        return FileManager.readAssetFile(BaseApplication.getInstance(), fileName);
    }

    static File getAssetCopy(String fileName) {
        return new File(BaseApplication.getInstance().getFilesDir(), fileName);
    }

    /**
     * Copies an asset into the app's private files (once) and returns the copy's path, or "" when
     * the asset cannot be copied.
     */
    public static String copyAssetGetFilePath(String fileName) {
        File target = getAssetCopy(fileName);
        if (target.exists()) {
            return target.getAbsolutePath();
        }
        try (InputStream in = BaseApplication.getInstance().getAssets().open(fileName)) {
            copy(in, target);
            return target.getAbsolutePath();
        } catch (IOException e) {
            target.delete();
            return "";
        }
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void deleteAllFiles(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteAllFiles(child);
            }
            child.delete();
        }
    }

    /**
     * A readable file path for a picked or captured uri: the path itself for a file uri, the
     * media store's path when it gives one, else a copy of the content in the app's cache.
     * Returns "" when the content cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                    String displayName = new File(cursor.getString(nameIndex)).getName();
                    if (!displayName.isEmpty() && !".".equals(displayName)
                            && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Some providers refuse queries; the content is still copied below.
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return "";
            }
            copy(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Saves the bitmap as a PNG under the given name in the app's pictures folder and returns its
     * path, or "" when it cannot be written.
     */
    public static String saveBitmapToSelfPath(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }
}
