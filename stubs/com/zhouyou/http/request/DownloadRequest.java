// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a GET whose response body is streamed to a file.
package com.zhouyou.http.request;

import android.content.Context;
import android.net.Uri;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;

/** Saves to savePath/saveName; defaults: the app's external files dir (else its cache dir) and the url's last segment. */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String saveName;
    private String savePath;

    public DownloadRequest(Object tag, String url) {
        super("GET", tag, url);
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /** The directory to save in. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /** Always asynchronous; progress is reported at most every 200 ms, then once with done = true. */
    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        Context context = EasyHttp.getContext();
        File dir = savePath != null ? new File(savePath) : context.getExternalFilesDir(null);
        String name = saveName != null ? saveName : Uri.parse(url).getLastPathSegment();
        final File file = new File(dir != null ? dir : context.getCacheDir(), name != null ? name : "download");
        DisposableObserver<long[]> observer = new DisposableObserver<long[]>() {
            @Override
            public void onNext(long[] progress) {
                callBack.update(progress[0], progress[1], progress[2] == 1);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(tag, toApiException(e));
            }

            @Override
            public void onComplete() {
                callBack.onComplete(file.getAbsolutePath());
            }
        };
        callBack.onStart(tag);
        // As in BaseRequest, an IOException is retried at once with no delay between attempts,
        // unlike RxEasyHttp's delayed retry.
        Observable.<long[]>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                save(call, file, emitter);
                emitter.onComplete();
            } catch (Throwable e) {
                file.delete();
                emitter.tryOnError(e);
            }
        }).retry(retryCount, e -> e instanceof IOException)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }

    private static void save(Call call, File file, ObservableEmitter<long[]> emitter) throws IOException, ApiException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException(null, response.code(), "HTTP " + response.code() + " " + response.message());
            }
            long total = response.body().contentLength();
            long read = 0;
            long last = System.currentTimeMillis();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (System.currentTimeMillis() - last >= 200) {
                        last = System.currentTimeMillis();
                        emitter.onNext(new long[]{read, total, 0});
                    }
                }
            }
            emitter.onNext(new long[]{read, total < 0 ? read : total, 1});
        }
    }
}
