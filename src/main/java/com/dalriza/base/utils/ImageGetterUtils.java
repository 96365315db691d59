package com.dalriza.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Images inside HTML text.
 */
public class ImageGetterUtils {

    /**
     * Html.ImageGetter for a TextView: each image starts as an empty placeholder, is downloaded in
     * the background, then drawn scaled to the TextView's width and the text laid out again.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private final Context mContext;
        private final TextView mTextView;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        public MyImageGetter(Context context, TextView textView) {
            mContext = context;
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(final String source) {
            final LevelListDrawable placeholder = new LevelListDrawable();
            placeholder.setBounds(0, 0, 0, 0);
            new Thread(() -> {
                final Bitmap bitmap = download(source);
                if (bitmap == null) {
                    return;
                }
                mHandler.post(() -> {
                    Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                    if (width <= 0) {
                        width = bitmap.getWidth();
                    }
                    int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                    placeholder.addLevel(1, 1, drawable);
                    placeholder.setBounds(0, 0, width, height);
                    placeholder.setLevel(1);
                    mTextView.setText(mTextView.getText());
                });
            }).start();
            return placeholder;
        }

        private static Bitmap download(String source) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
