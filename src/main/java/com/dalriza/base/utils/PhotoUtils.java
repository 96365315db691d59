package com.dalriza.base.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Getting a photo from the camera or the gallery. The screen starts the camera or the picker
 * through this class and hands its onActivityResult back to it; the listener then gets the photo's
 * uri and its source: SOURCE_CAMERA (the uri's path is the file, or a media-store uri from Android
 * 10 on) or SOURCE_ALBUM (a content uri to resolve with FileUtil.getFilePathByUri).
 */
public class PhotoUtils {

    public static final int SOURCE_CAMERA = 3;
    public static final int SOURCE_ALBUM = 4;
    /**
     * Request codes: the camera uses 3, the gallery 4.
     */
    public static final int REQUEST_CAMERA = 3;
    public static final int REQUEST_ALBUM = 4;

    private final OnPhotoResultListener mListener;

    /**
     * @param requestTag the caller's own number for this photo flow; the request codes above are
     *                   fixed, so it is not used to start anything
     */
    public PhotoUtils(OnPhotoResultListener listener, int requestTag) {
        mListener = listener;
    }

    public void selectPicture(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_ALBUM);
    }

    public void selectPicture(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_ALBUM);
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * A new media-store entry for a camera photo (Android 10 and later).
     */
    public Uri buildUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * A new empty file for a camera photo in the app's pictures folder, or null if it cannot be
     * made.
     */
    public File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }

    public void takePicture(Activity activity, Uri output) {
        activity.startActivityForResult(cameraIntent(output), REQUEST_CAMERA);
    }

    public void takePicture(Fragment fragment, Uri output) {
        fragment.startActivityForResult(cameraIntent(output), REQUEST_CAMERA);
    }

    /**
     * Camera into a media-store uri from buildUri (Android 10 and later).
     */
    public void takePictureWithQ(Activity activity, Uri output) {
        takePicture(activity, output);
    }

    public void takePictureWithQ(Fragment fragment, Uri output) {
        takePicture(fragment, output);
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Result of the camera or gallery, where the camera wrote into the given uri.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Uri cameraUri) {
        if (resultCode != Activity.RESULT_OK) {
            mListener.onPhotoCancel();
        } else if (requestCode == REQUEST_ALBUM) {
            deliverAlbum(data);
        } else if (cameraUri != null) {
            mListener.onPhotoResult(cameraUri, SOURCE_CAMERA);
        } else {
            mListener.onPhotoCancel();
        }
    }

    /**
     * Result of the camera or gallery, where the camera wrote into the file at the given path.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, String cameraFilePath) {
        Uri uri = cameraFilePath == null || cameraFilePath.isEmpty() ? null : Uri.fromFile(new File(cameraFilePath));
        onActivityResult(activity, requestCode, resultCode, data, uri);
    }

    private void deliverAlbum(Intent data) {
        if (data != null && data.getData() != null) {
            mListener.onPhotoResult(data.getData(), SOURCE_ALBUM);
        } else {
            mListener.onPhotoCancel();
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri, int source);

        void onPhotoCancel();
    }
}
