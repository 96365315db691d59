package com.dalriza.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Full-size camera photos into an app file. After the camera returns (request code
 * REQUEST_TAKE_PHOTO to the fragment's onActivityResult) the photo is at currentPhotoPath.
 */
public class PhotoQUtil {

    public static final int REQUEST_TAKE_PHOTO = 2;

    private static final PhotoQUtil INSTANCE = new PhotoQUtil();

    /**
     * Path of the file the last started capture writes to.
     */
    public String currentPhotoPath = "";

    public static PhotoQUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the camera writing a full-size photo into a new file in the app's pictures folder,
     * shared with the camera through the app's FileProvider ("<package>.FileProvider"). Nothing
     * starts when no camera app is there or the file cannot be made.
     */
    public void dispatchTakeLargePictureIntent(Fragment fragment) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File photo;
        try {
            photo = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            return;
        }
        currentPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}
