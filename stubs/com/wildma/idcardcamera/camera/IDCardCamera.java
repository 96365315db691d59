// Stand-in for IDCardCamera (com.wildma.idcardcamera): no camera is opened. openCamera(type) writes a card-sized
// picture (a plain generated bitmap, JPEG) to the app's cache and delivers its path to the fragment's
// onActivityResult(type, RESULT_OK, data), read with getImagePath(data). The card held up to the camera is the
// Java system property idcard.camera.card ("name=..;idCard=..;gender=..;ethnic=..;birthday=..;address=.."): its
// lines are printed on the picture and kept in the JPEG's comment segment, where a reader of the picture finds
// them. openZXingLive reads the code held up to the scanner, the system property idcard.camera.code; with none it
// delivers RESULT_CANCELED, as when the user backs out of the scanner.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class IDCardCamera {

    public static final String IMAGE_PATH = "image_path";
    public static final String BAR_CODE = "bar_code";

    private final Fragment fragment;

    private IDCardCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment);
    }

    /** Takes the card picture of the given type; the result comes with request code type. */
    public void openCamera(int type) {
        try {
            File picture = writePicture(fragment.requireContext(), type);
            deliver(type, Activity.RESULT_OK, new Intent().putExtra(IMAGE_PATH, picture.getAbsolutePath()));
        } catch (IOException e) {
            deliver(type, Activity.RESULT_CANCELED, null);
        }
    }

    public void openZXingLive(int requestCode, int type) {
        String code = System.getProperty("idcard.camera.code", "");
        if (code.isEmpty()) {
            deliver(requestCode, Activity.RESULT_CANCELED, null);
        } else {
            deliver(requestCode, Activity.RESULT_OK, new Intent().putExtra(BAR_CODE, code));
        }
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    public static String getBarCord(Intent data) {
        return data == null ? null : data.getStringExtra(BAR_CODE);
    }

    private void deliver(final int requestCode, final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    // An 85.6 x 54 mm card at 10 px/mm: a light card with a border and a photo box.
    private static File writePicture(Context context, int type) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(232, 240, 248));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.rgb(120, 140, 170));
        canvas.drawRoundRect(8, 8, 848, 532, 24, 24, paint);
        canvas.drawRect(580, 90, 800, 360, paint);
        String[] card = System.getProperty("idcard.camera.card", "").split(";");
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        for (int i = 0; i < card.length; i++) {
            canvas.drawText(card[i], 40, 80 + 44 * i, paint);
        }
        File dir = new File(context.getCacheDir(), "idcard");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            bitmap.recycle();
        }
        // the comment segment (FF FE, length, text) right after the start-of-image marker
        byte[] image = jpeg.toByteArray();
        byte[] text = String.join("\n", card).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(image, 0, 2);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
            out.write(text);
            out.write(image, 2, image.length - 2);
        }
        return file;
    }
}
