package com.dalriza.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.testing.AppTest;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the user part's tests: following the app from screen to screen, and a session as the app's login leaves it. */
public abstract class UserAppTest extends AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity an intent names, as the system would, and lets its first requests arrive. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor("the screen to settle", () -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Launches the app from its launcher as a phone would (the privacy terms and the guide passed on an earlier
     * start) and follows the activities it starts; returns the last one reached (the main screen, or the login).
     */
    protected static Activity startApp() {
        MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // system screens (the permission request) have no component of the app
            if (intent.getComponent() != null) {
                activity = launch(intent);
            }
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return activity;
    }

    /** The next activity the app started, launched; fails when there is none. */
    protected static <T extends Activity> T next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return launch(intent);
    }

    /** Navigates by route as the app's callers do and launches the screen. */
    protected static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        return next();
    }

    /** The last started activity's class name, without launching it, or null. */
    protected static String nextStartedName() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** What a pull-down on a refresh layout does: its refresh listener runs. */
    protected static void pullDown(View layout) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) f.get(layout))
                    .onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A list laid out on a tall phone screen, so all its rows exist as views. */
    protected static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list;
    }

    /** The visible view showing exactly this text. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected static void click(android.app.Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no view shows " + text + " on " + texts(root), v);
        // a tap lands on the text or, when that does not take clicks, on the nearest parent that does
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor("the click to settle", () -> true);
    }

    /** Waits for a showing dialog with this text (a loading dialog may show first) and returns it. */
    protected static android.app.Dialog dialogShowing(String text) {
        waitFor("a dialog showing " + text, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * Signs a doctor in as the login screen does: SMS code and login through the app's HTTP client (which keeps
     * the session cookie), then the MMKV keys that LoginActivity and LoginViewModel write.
     */
    protected static BaseDoctorInfoBean signIn(String phone) {
        post("/public/sms/send", "{\"phone\":\"" + phone + "\",\"smsType\":\"LOGIN\"}", Object.class);
        UserLoginRoleBean role = post("/public/login/phone", "{\"phone\":\"" + phone + "\",\"code\":\""
                + Server.lastCode(phone) + "\",\"appType\":\"DOCTOR\"}", UserLoginRoleBean.class);
        BaseDoctorInfoBean info = get("/doctor/info", BaseDoctorInfoBean.class);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(role));
        MmkvHelper.getInstance().getMmkv().encode("pushAlias", "DLQ-DOCTOR-" + role.getUserId());
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(info));
        return info;
    }

    /** POSTs JSON through the app's HTTP client; the envelope's data as the given type. */
    protected static <T> T post(String url, String json, Class<T> type) {
        return data(EasyHttp.post(url).requestBody(RequestBody.create(MediaType.parse("application/json"), json))
                .syncRequest(true), type);
    }

    protected static <T> T put(String url, String json, Class<T> type) {
        return data(EasyHttp.put(url).requestBody(RequestBody.create(MediaType.parse("application/json"), json))
                .syncRequest(true), type);
    }

    protected static <T> T get(String url, Class<T> type) {
        return data(EasyHttp.get(url).syncRequest(true), type);
    }

    private static <T> T data(BaseRequest<?> request, Class<T> type) {
        final String[] text = new String[1];
        final ApiException[] error = new ApiException[1];
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object tag, ApiException e) {
                error[0] = e;
            }

            @Override
            public void onSuccess(Object tag, String s) {
                text[0] = s;
            }
        });
        if (error[0] != null) {
            throw new AssertionError(error[0].getMessage(), error[0].getCause());
        }
        return new Gson().fromJson(JsonParser.parseString(text[0]).getAsJsonObject().get("data"), type);
    }
}
