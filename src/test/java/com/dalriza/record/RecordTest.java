package com.dalriza.record;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.testing.AppTest;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Server;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The record tests' start: a doctor logged in as the app's login leaves it (the session cookie from the server
 * through EasyHttp, the MMKV keys isLogin, doctorRole and doctorInfo), then the app launched from its launcher.
 */
public abstract class RecordTest extends AppTest {
    /** 王建国, doctor 10001 at 东城区社区卫生服务中心 (seed). */
    protected static final String PHONE = "13800000001";

    /**
     * Starts the server before Robolectric makes the first test's Application, so that its EasyHttp reads the
     * server's address (AppTest's static start would run only when the first test object is made).
     */
    @BeforeClass
    public static void serverFirst() {
        System.out.println("server stand-in: " + server.url());
    }

    /** Logs the seed doctor in through the app's HTTP client and stores what LoginActivity stores. */
    protected static void login(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        call(EasyHttp.post("/public/sms/send").requestBody(json(body)), Object.class);
        body.put("code", Server.lastCode(phone));
        UserLoginRoleBean role = (UserLoginRoleBean) call(EasyHttp.post("/public/login/phone").requestBody(json(body)), UserLoginRoleBean.class);
        BaseDoctorInfoBean info = (BaseDoctorInfoBean) call(EasyHttp.get("/doctor/info"), BaseDoctorInfoBean.class);
        MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(role));
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(info));
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(com.zhouyou.http.request.BaseRequest request, Class<?> type) {
        final Object[] out = new Object[2];
        SimpleCallBack callBack;
        if (type == UserLoginRoleBean.class) {
            callBack = new SimpleCallBack<UserLoginRoleBean>() {
                @Override
                public void onSuccess(UserLoginRoleBean o) {
                    out[0] = o;
                    out[1] = true;
                }

                @Override
                public void onError(ApiException e) {
                    out[1] = e;
                }
            };
        } else if (type == BaseDoctorInfoBean.class) {
            callBack = new SimpleCallBack<BaseDoctorInfoBean>() {
                @Override
                public void onSuccess(BaseDoctorInfoBean o) {
                    out[0] = o;
                    out[1] = true;
                }

                @Override
                public void onError(ApiException e) {
                    out[1] = e;
                }
            };
        } else {
            callBack = new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    out[1] = true;
                }

                @Override
                public void onError(ApiException e) {
                    out[1] = e;
                }
            };
        }
        request.execute(callBack);
        waitFor("the server's answer", () -> out[1] != null);
        if (out[1] instanceof ApiException) {
            throw new AssertionError(((ApiException) out[1]).getMessage());
        }
        return out[0];
    }

    /** Launches the app from its launcher as a phone would and follows the started activities to the main screen. */
    protected static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = launch(intent);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    /** Starts the activity an intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor("the screen to settle", () -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activity the given one started (by ARouter or startActivity). */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        return launch(intent);
    }

    /** The first visible view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
