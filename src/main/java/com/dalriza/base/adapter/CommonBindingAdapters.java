package com.dalriza.base.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews: http(s) URLs are downloaded and local paths decoded on a
 * background thread, then shown on the main thread, optionally with rounded corners. A view that
 * was asked for another image in the meantime (a recycled list row) is left alone.
 */
public class CommonBindingAdapters {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * The last URL asked for each view.
     */
    private static final Map<ImageView, String> REQUESTS = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static void imageHolderUrl(ImageView imageView, String url, int placeholder) {
        imageHolderUrl(imageView, url, placeholder, 0);
    }

    /**
     * Shows the placeholder, then the image at url with corners of radius dp (0 for square ones).
     * An empty URL or a failed load leaves the placeholder.
     */
    public static void imageHolderUrl(ImageView imageView, String url, int placeholder, int radius) {
        imageView.setImageResource(placeholder);
        load(imageView, url, radius);
    }

    /**
     * Shows the image at url with square corners and no placeholder.
     */
    public static void loadImageZeroRadius(ImageView imageView, String url) {
        imageView.setImageDrawable(null);
        load(imageView, url, 0);
    }

    /**
     * Shows the placeholder, then the animated GIF resource, started; where the platform cannot
     * decode it the placeholder stays.
     */
    public static void imageHolderResGif(ImageView imageView, int gifRes, int placeholder) {
        REQUESTS.remove(imageView);
        imageView.setImageResource(placeholder);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(imageView.getResources(), gifRes));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } catch (Exception e) {
            // not decodable: the placeholder stays
        }
    }

    private static void load(final ImageView imageView, final String url, final int radius) {
        if (TextUtils.isEmpty(url)) {
            REQUESTS.remove(imageView);
            return;
        }
        REQUESTS.put(imageView, url);
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            show(imageView, cached, radius);
            return;
        }
        final int maxSize = Math.max(Math.max(imageView.getWidth(), imageView.getHeight()),
                imageView.getResources().getDisplayMetrics().widthPixels);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url, maxSize);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(REQUESTS.get(imageView))) {
                            show(imageView, bitmap, radius);
                        }
                    }
                });
            }
        });
    }

    private static void show(ImageView imageView, Bitmap bitmap, int radius) {
        if (radius <= 0) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        Resources resources = imageView.getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // The radius is in the bitmap's pixels, which the view scales to its own width.
        float scale = imageView.getWidth() > 0 ? bitmap.getWidth() / (float) imageView.getWidth() : 1f;
        drawable.setCornerRadius(radius * resources.getDisplayMetrics().density * scale);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Reads the image at an http(s) URL or a local path, scaled down by powers of two to about
     * maxSize pixels; null when it cannot be read.
     */
    private static Bitmap decode(String url, int maxSize) {
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, maxSize);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int maxSize) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        return sample;
    }
}
