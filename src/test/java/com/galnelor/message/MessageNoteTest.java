package com.galnelor.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import backend.Server;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The message and note tests' start: the Application from the manifest, a doctor logged in as the app's login
 * leaves it (the server's session cookie in the app's HTTP client, the MMKV keys isLogin, doctorRole and
 * doctorInfo), then the screens opened by the routes their callers use.
 */
public abstract class MessageNoteTest extends AppTest {
    /** 王建国, doctor 10001 (seed): the push records, chat sessions and notes of the seed are his. */
    protected static final String WANG = "13800000001";
    /** 李秀英, doctor 10002 (seed), with nothing of her own at the start. */
    protected static final String LI = "13800000002";
    /** 张伟, doctor 10003 (seed), with nothing of his own at the start. */
    protected static final String ZHANG = "13800000003";

    protected static void login(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        call(EasyHttp.post("/public/sms/send").requestBody(json(body)), new Result<Object>() {
        });
        body.put("code", Server.lastCode(phone));
        UserLoginRoleBean role = call(EasyHttp.post("/public/login/phone").requestBody(json(body)), new Result<UserLoginRoleBean>() {
        });
        BaseDoctorInfoBean info = call(EasyHttp.get("/doctor/info"), new Result<BaseDoctorInfoBean>() {
        });
        MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(role));
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(info));
    }

    protected static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body));
    }

    /** A request's result through the app's HTTP client, waiting for it; fails on an error answer. */
    protected static <T> T call(BaseRequest<?> request, Result<T> result) {
        request.execute(result);
        waitFor("the server's answer", () -> result.done);
        if (result.error != null) {
            throw new AssertionError(result.error.getMessage());
        }
        return result.value;
    }

    /** A callback that keeps what it gets; subclass it with the result type (new Result<X>() {}). */
    protected abstract static class Result<T> extends SimpleCallBack<T> {
        T value;
        ApiException error;
        volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(ApiException e) {
            error = e;
            done = true;
        }
    }

    /** A patient's message to a doctor, sent from the patient's side (not the app). */
    protected static void patientSays(String doctorId, String patientUserId, String text) {
        Map<String, String> body = new HashMap<>();
        body.put("doctorId", doctorId);
        body.put("patientUserId", patientUserId);
        body.put("leaveContent", text);
        Request request = new Request.Builder().url(server.url() + "/patient/chat").post(json(body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"OK\"")) {
                throw new AssertionError("the patient's message was refused");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Navigates as the screens' callers do and opens the activity the route starts. */
    protected static Activity open(String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation();
        return launch(started(null));
    }

    /** The intent of the activity last started (from the given one, or the application), or fails. */
    protected static Intent started(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            Application app = RuntimeEnvironment.getApplication();
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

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

    /** Lets the main looper's clock run on (timers, delayed refreshes). */
    protected static void elapse(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The list's rows as views, laid out. */
    protected static View row(RecyclerView list, int adapterPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            throw new AssertionError("no row " + adapterPosition);
        }
        return holder.itemView;
    }

    /** The first visible view under root showing exactly this text, or null. */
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
