// Stand-in for the modified RxEasyHttp (com.zhouyou.http): entry point; HTTP over OkHttp with a persistent cookie jar.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Setup, once in Application.onCreate: EasyHttp.init(app); EasyHttp.getInstance().setBaseUrl(url).addInterceptor(i).
 * Relative request urls are appended to the base URL; absolute ones (http:// or https://) are used as they are.
 * Cookies are kept in the SharedPreferences file "easyhttp_cookies" (session cookies too), so a login survives a restart.
 */
public final class EasyHttp {
    private static Application application;
    private static EasyHttp instance;
    private String baseUrl = "";
    private final List<Interceptor> interceptors = new ArrayList<>();
    private CookieStore cookies;
    private OkHttpClient client;

    private EasyHttp() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        synchronized (http) {
            if (http.client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(http.cookieStore());
                builder.interceptors().addAll(http.interceptors);
                http.client = builder.build();
            }
            return http.client;
        }
    }

    private CookieStore cookieStore() {
        if (cookies == null) {
            cookies = new CookieStore(application == null ? null
                    : application.getSharedPreferences("easyhttp_cookies", Context.MODE_PRIVATE));
        }
        return cookies;
    }

    public static GetRequest get(String url) {
        return new GetRequest(null, url);
    }

    public static GetRequest get(Object tag, String url) {
        return new GetRequest(tag, url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(null, url);
    }

    public static PostRequest post(Object tag, String url) {
        return new PostRequest(tag, url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(null, url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(null, url);
    }

    public static DownloadRequest downLoad(Object tag, String url) {
        return new DownloadRequest(tag, url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Cookies by domain|path|name, each saved as its Set-Cookie text (memory only when init was not called). */
    private static final class CookieStore implements CookieJar {
        private final Map<String, Cookie> all = new HashMap<>();
        private final SharedPreferences prefs;

        CookieStore(SharedPreferences prefs) {
            this.prefs = prefs;
            if (prefs != null) {
                for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                    String domain = e.getKey().substring(0, e.getKey().indexOf('|'));
                    HttpUrl url = HttpUrl.parse("https://" + domain + "/");
                    Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
                    if (cookie != null) {
                        all.put(e.getKey(), cookie);
                    }
                }
            }
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (Cookie cookie : list) {
                String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
                boolean expired = cookie.expiresAt() < System.currentTimeMillis();
                if (expired) {
                    all.remove(key);
                } else {
                    all.put(key, cookie);
                }
                if (editor != null) {
                    if (expired) {
                        editor.remove(key);
                    } else {
                        editor.putString(key, cookie.toString());
                    }
                }
            }
            if (editor != null) {
                editor.apply();
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Iterator<Cookie> it = all.values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
