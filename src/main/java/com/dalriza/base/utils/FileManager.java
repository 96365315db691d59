/*
 * Reads and writes text files in the app's private storage, reads an asset file into one string,
 * and looks up the file path behind a media content URI. The instance methods use the context
 * passed to the constructor; the static readAssetFile takes its own context.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileManager {

    private final Context mContext;

    public FileManager(Context context) {
        mContext = context;
    }

    /**
     * MODE_PRIVATE replaces any existing content. The stream is closed in finally even if the
     * write throws.
     */
    public void save(String fileName, String content) throws IOException {

        FileOutputStream output = mContext.openFileOutput(
                fileName, Context.MODE_PRIVATE);
        try {
            // getBytes uses the platform default charset, and read() decodes with the same
            // default, so the two agree on a given device.
            output.write(content.getBytes());
        } finally {
            output.close();
        }
    }

    public String read(String fileName) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();

        // A missing file throws FileNotFoundException, which is passed on to the caller.
        FileInputStream input = mContext.openFileInput(fileName);
        try {
            InputStreamReader reader = new InputStreamReader(input);
            char[] buffer = new char[1024];
            int len;
            while ((len = reader.read(buffer)) > 0) {
                stringBuilder.append(buffer, 0, len);
            }
        } finally {
            input.close();
        }

        return stringBuilder.toString();
    }

    public static String readAssetFile(Context context, String fileName ) {
        String result = "";
        try {
            AssetManager am = context.getAssets();
            InputStreamReader isr = new InputStreamReader(am.open(fileName), StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String s;
            // readLine strips line breaks, so lines are joined with no separator: "a\nb" is
            // returned as "ab". On an IOException the method returns "".
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s);
            }
            bufferedReader.close();
            isr.close();
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the DATA column of the first row. The cursor is closed in finally whether the lookup
     * succeeds or throws.
     */
    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
