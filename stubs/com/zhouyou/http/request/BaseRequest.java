// Stand-in for the modified RxEasyHttp (com.zhouyou.http): the request builder shared by all request types.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.exception.ServerException;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * GET sends params in the query string; the other methods send them as form fields (multipart when a file is added)
 * unless requestBody/upJson gives the body. Failed requests give an ApiException with code: the HTTP status,
 * the envelope's code when it is a number, else ERROR_SERVER, for an envelope code other than "OK" (getCodeMsg() = that code), ERROR_PARSE, ERROR_NETWORK or ERROR_UNKNOWN.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    static final int ERROR_SERVER = 1000;
    static final int ERROR_PARSE = 1001;
    static final int ERROR_NETWORK = 1002;
    static final int ERROR_UNKNOWN = 1003;
    private static final Gson GSON = new Gson();

    final Object tag;
    final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private RequestBody requestBody;
    private boolean sync;
    int retryCount = 3;

    BaseRequest(String method, Object tag, String url) {
        this.method = method;
        this.tag = tag;
        this.url = url;
    }

    public R params(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            if (e.getValue() != null) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return (R) this;
    }

    public R params(String key, File file, UIProgressResponseCallBack callBack) {
        files.add(new Object[]{key, file, callBack});
        return (R) this;
    }

    public R requestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    public R upJson(String json) {
        return requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /** There is no cache: the key is ignored. */
    public R cacheKey(String key) {
        return (R) this;
    }

    /** There is no cache: the mode is ignored. */
    public R cacheMode(CacheMode mode) {
        return (R) this;
    }

    /** true: execute runs the request and the callback on the calling thread before it returns. */
    public R syncRequest(boolean sync) {
        this.sync = sync;
        return (R) this;
    }

    /** Retries after a network (IO) failure; default 3. */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public <T> Disposable execute(final CallBack<T> callBack) {
        final Type type = resultType(callBack.getClass());
        if (sync) {
            callBack.onStart(Disposables.empty());
            for (int attempt = 0; ; attempt++) {
                try {
                    Object[] result = fetch(newCall(), type);
                    callBack.onSuccess(tag, (T) result[0]);
                    break;
                } catch (Throwable e) {
                    if (!(e instanceof IOException) || attempt >= retryCount) {
                        callBack.onError(tag, toApiException(e));
                        break;
                    }
                }
            }
            callBack.onCompleted();
            return Disposables.disposed();
        }
        DisposableObserver<Object[]> observer = new DisposableObserver<Object[]>() {
            @Override
            public void onNext(Object[] result) {
                callBack.onSuccess(tag, (T) result[0]);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(tag, toApiException(e));
                callBack.onCompleted();
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        };
        callBack.onStart(observer);
        // Failed attempts are retried at once here (as in the synchronous loop above), whereas
        // RxEasyHttp waits a retry delay between attempts.
        Observable.<Object[]>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                emitter.onNext(fetch(call, type));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).retry(retryCount, e -> e instanceof IOException)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }

    Call newCall() {
        String full = url;
        if (!url.regionMatches(true, 0, "http://", 0, 7) && !url.regionMatches(true, 0, "https://", 0, 8)) {
            String base = EasyHttp.getInstance().getBaseUrl();
            full = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + (url.startsWith("/") ? url : "/" + url);
        }
        HttpUrl.Builder httpUrl = HttpUrl.get(full).newBuilder();
        RequestBody body = requestBody;
        if (method.equals("GET")) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                httpUrl.addQueryParameter(p.getKey(), p.getValue());
            }
        } else if (body == null && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else if (body == null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multipart.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody part = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
                multipart.addFormDataPart((String) f[0], file.getName(),
                        f[2] == null ? part : new ProgressBody(part, (UIProgressResponseCallBack) f[2]));
            }
            body = multipart.build();
        }
        Request request = new Request.Builder().url(httpUrl.build()).method(method, body).build();
        return EasyHttp.getOkHttpClient().newCall(request);
    }

    /** Reads the envelope; returns {result} (a one-element array, as the result may be null). */
    private static Object[] fetch(Call call, Type type) throws IOException, ApiException {
        try (Response response = call.execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JsonObject envelope = null;
            try {
                JsonElement json = JsonParser.parseString(text);
                envelope = json.isJsonObject() ? json.getAsJsonObject() : null;
            } catch (JsonParseException ignored) {
            }
            String code = envelope == null ? null : string(envelope, "code");
            String msg = envelope == null ? null : string(envelope, "msg");
            msg = msg != null || envelope == null ? msg : string(envelope, "message");
            if (!response.isSuccessful()) {
                throw new ApiException(new ServerException(response.code(), code, msg), response.code(),
                        msg != null ? msg : "HTTP " + response.code() + " " + response.message());
            }
            if (envelope == null || code == null) {
                throw new ApiException(null, ERROR_PARSE, "数据解析错误");
            }
            if (!code.equals("OK")) {
                // A numeric envelope code (e.g. "1006") is the exception's code, as callers compare it.
                int number = code.matches("\\d{1,9}") ? Integer.parseInt(code) : ERROR_SERVER;
                throw new ApiException(new ServerException(number, code, msg), number, msg != null ? msg : code);
            }
            Class<?> raw = TypeToken.get(type).getRawType();
            if (raw == String.class) {
                return new Object[]{text};
            }
            return new Object[]{GSON.fromJson(ApiResult.class.isAssignableFrom(raw) ? envelope : envelope.get("data"), type)};
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException) {
            return new ApiException(e, ERROR_PARSE, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(e, ERROR_NETWORK, "网络连接失败，请检查网络");
        }
        return new ApiException(e, ERROR_UNKNOWN, e.toString());
    }

    /** T of the callback: the type argument of its nearest parameterised superclass (Object if not concrete). */
    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                return arg instanceof TypeVariable ? Object.class : arg;
            }
        }
        return Object.class;
    }

    /** Reports the bytes written on the main thread, at most once per percent. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UIProgressResponseCallBack callBack;

        ProgressBody(RequestBody body, UIProgressResponseCallBack callBack) {
            this.body = body;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    final long done = written += count;
                    long percent = total > 0 ? done * 100 / total : 0;
                    if (percent != lastPercent || done == total) {
                        lastPercent = percent;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> callBack.onUIResponseProgress(done, total, done == total));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
