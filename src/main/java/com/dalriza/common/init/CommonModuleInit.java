/*
 * Sets up the app-wide libraries when the application starts: key-value storage, logging, toasts,
 * the three LoadSir load states, and the EasyHttp client. The client gets a base URL and one
 * interceptor. The interceptor looks at every response and broadcasts, within this app's package,
 * either a server error (status 500 and up) or a JSON body whose code is "NO_AUTH". It returns a
 * response with the body rebuilt. Both init hooks return false.
 */
package com.dalriza.common.init;

import android.content.Intent;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.config.Constant;
import com.dalriza.base.loadsir.EmptyCallback;
import com.dalriza.base.loadsir.ErrorCallback;
import com.dalriza.base.loadsir.LoadingCallback;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基础功能组件: storage, logs, toasts, load pages and the HTTP client.
 */
public class CommonModuleInit implements IModuleInit {

    /** Java system property that points the app at another server (the stand-in backend); Constant.getBaseUrl() otherwise. */
    public static final String BASE_URL_SETTING = "doctor.base.url";

    @Override
    public boolean onInitAhead(BaseApplication application) {
        MMKV.initialize(application);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(application);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .commit();
        EasyHttp.init(application);
        // The system property, when it is set, takes precedence over the URL from Constant.
        EasyHttp.getInstance().setBaseUrl(System.getProperty(BASE_URL_SETTING, Constant.getBaseUrl()));
        // The interceptor runs after the request has gone through, so it sees every response
        // before the caller does.
        EasyHttp.getInstance().addInterceptor(chain -> checkSession(application, chain.proceed(chain.request())));
        return false;
    }

    /** A login that the server no longer accepts, or a server failure, is told to the open screen (MvvmBaseActivity). */
    private static Response checkSession(BaseApplication application, Response response) throws java.io.IOException {
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (!response.isSuccessful() && response.code() >= 500) {
            // string() reads the body to the end and it cannot be read again, which is why a new
            // body is built from the same text below.
            String message = body == null ? response.message() : body.string();
            application.sendBroadcast(new Intent(Constant.HTTP_CATCH_EXCEPTION_ACTION)
                    .setPackage(application.getPackageName()).putExtra("message", message));
            return response.newBuilder().body(ResponseBody.create(type, message)).build();
        }
        // Bodies whose content type is not application/json, or that have no type, are passed on
        // unread.
        if (body == null || type == null || !"json".equals(type.subtype())) {
            return response;
        }
        String json = body.string();
        try {
            // optString returns an empty string when "code" is missing, so an envelope without a
            // code sends nothing.
            if ("NO_AUTH".equals(new JSONObject(json).optString("code"))) {
                application.sendBroadcast(new Intent(Constant.NO_AUTH_LOGIN_ACTION).setPackage(application.getPackageName()));
            }
        } catch (org.json.JSONException ignored) {
            // not an envelope: handed on as it is
        }
        // The text already read goes back into a fresh body with the original media type, so
        // callers can still parse it.
        return response.newBuilder().body(ResponseBody.create(type, json)).build();
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
