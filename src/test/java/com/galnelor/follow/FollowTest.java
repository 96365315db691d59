package com.galnelor.follow;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.DelEditView;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.record.fragment.RecodeMainFragment;
import com.dalriza.testing.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

import backend.Server;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow tests' start: the seed doctor logged in as the app's login leaves it (the session cookie from the
 * server through the app's EasyHttp, the MMKV keys of LoginActivity), the app launched from its launcher, the ways
 * its screens lead to the follow screens, and helpers to tap and type on them.
 */
public abstract class FollowTest extends AppTest {
    /** 王建国 (seed doctor 10001, doctorUserId 20001). */
    protected static final String PHONE = "13800000001";

    /** Starts the server before the first test's Application reads its address. */
    @BeforeClass
    public static void serverFirst() {
        assertNotNull(server);
    }

    private TimeZone zone;

    /** The phone is in China: the time wheels' local time is the GMT+8 the app converts them with. */
    @Before
    public void chinaTimeAndLogin() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        login();
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    private static void login() {
        Map<String, String> body = new HashMap<>();
        body.put("phone", PHONE);
        call(EasyHttp.post("/public/sms/send").requestBody(json(body)), new Answer<Object>() {
        });
        body.put("code", Server.lastCode(PHONE));
        UserLoginRoleBean role = call(EasyHttp.post("/public/login/phone").requestBody(json(body)), new Answer<UserLoginRoleBean>() {
        });
        BaseDoctorInfoBean info = call(EasyHttp.get("/doctor/info"), new Answer<BaseDoctorInfoBean>() {
        });
        MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(role));
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(info));
    }

    /** Launches the app from its launcher as a phone would, follows the screens it starts by itself, and returns the last (the main screen). */
    protected static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // system screens (the permission request) have no component of the app
            if (intent.getComponent() != null) {
                activity = launch(intent);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    /** The main screen's tab fragment of this type. */
    protected static <F extends Fragment> F tab(Activity main, Class<F> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("the main screen has no " + type.getSimpleName());
    }

    /** Taps a function of the home tab's grid (工作计划, 随访记录, ...) and opens its screen. */
    protected static Activity homeFunction(Activity main, String name) {
        tap(main.findViewById(com.dalriza.main.R.id.mainActivityBn), "首页");
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView news = home.findViewById(com.dalriza.home.R.id.home_rlv_news);
        waitFor("the home tab", () -> ((BaseQuickAdapter<?, ?>) news.getAdapter()).getHeaderLayout() != null);
        RecyclerView functions = ((BaseQuickAdapter<?, ?>) news.getAdapter()).getHeaderLayout().findViewById(com.dalriza.home.R.id.home_rlv_worksFunction);
        waitFor("the function grid", () -> texts(functions).contains(name));
        tap(functions, name);
        return next();
    }

    /** Finds a patient in the record tab and opens the personal file from the patient's avatar. */
    protected static Activity personalFile(Activity main, String name) {
        View record = tab(main, RecodeMainFragment.class).getView();
        RecyclerView patients = record.findViewById(com.dalriza.record.R.id.rlv_swipe);
        ((DelEditView) record.findViewById(com.dalriza.record.R.id.record_et_search)).editText.setText(name);
        waitFor("the patient", () -> patients.getAdapter().getItemCount() == 1 && patients.getChildCount() == 1
                && texts(patients.getChildAt(0)).contains(name));
        patients.getChildAt(0).findViewById(com.dalriza.record.R.id.record_iv_patientAvatar).performClick();
        Activity file = next();
        RecyclerView list = file.findViewById(com.dalriza.record.R.id.record_personal_rlvSwiper);
        waitFor("the personal file", () -> texts(list).contains(name));
        return file;
    }

    protected static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body));
    }

    /** A request through the app's HTTP client, waited for; the answer's data, or an AssertionError with the server's message. */
    protected static <T> T call(BaseRequest<?> request, Answer<T> answer) {
        request.execute(answer);
        waitFor("the server's answer", () -> answer.done);
        if (answer.error != null) {
            throw new AssertionError(answer.error);
        }
        return answer.value;
    }

    /** Subclassed anonymously ({@code new Answer<Bean>() {}}) so the data is parsed into Bean. */
    protected static class Answer<T> extends SimpleCallBack<T> {
        T value;
        String error;
        volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(ApiException e) {
            error = e.getMessage();
            done = true;
        }
    }

    /** A JSON answer of the server (a page, a record), as the server sends it. */
    protected static JsonObject get(String path) {
        String raw = call(EasyHttp.get(path), new Answer<String>() {
        });
        return JsonParser.parseString(raw).getAsJsonObject().getAsJsonObject("data");
    }

    /** Saves a follow-up record on the server as the follow form sends it. */
    protected static void saveFollow(Map<String, Object> body) {
        call(EasyHttp.post("/doctor/follow").requestBody(json(body)), new Answer<Object>() {
        });
    }

    /** The base of a record as the form sends it: the patient, the type, a past hour and a diabetes part. */
    protected static Map<String, Object> follow(String patientUserId, String type, String content, long endTime) {
        Map<String, Object> body = new HashMap<>();
        body.put("doctorUserId", "20001");
        body.put("patientUserId", patientUserId);
        body.put("idCard", "110101198001010000");
        body.put("type", type);
        body.put("startTime", String.valueOf(endTime - 3600_000L));
        body.put("endTime", String.valueOf(endTime));
        body.put("nowWeight", "70");
        body.put("nowHeight", "175");
        body.put("userStatus", "HEALTH");
        body.put("content", content);
        Map<String, Object> diabetes = new HashMap<>();
        diabetes.put("shrinkHighPressure", "130");
        diabetes.put("diastoleLowPressure", "85");
        diabetes.put("fastingBloodGlucose", "6.2");
        body.put("followDiabetesDTO", diabetes);
        return body;
    }

    /** Waits for the form to close after its save; fails with the toast it showed instead. */
    protected static void waitForSave(Activity form) {
        try {
            waitFor("the save", form::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved: " + ShadowToast.getTextOfLatestToast() + "\n" + screen(form));
        }
    }

    /** Navigates by route as the app's callers do and launches the screen that opens. */
    protected static Activity route(String path, Consumer<Postcard> extras) {
        Postcard card = ARouter.getInstance().build(path);
        extras.accept(card);
        card.navigation();
        return next();
    }

    /** The activity the app started last, launched as the system would. */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return launch(intent);
    }

    /** The activity the app started last, not launched; null when none. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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

    /** Picks a time on the wheels: the year at this wheel index (100 = this year), the rest now. */
    protected static void pickTime(RecyclerView base, String row, int yearIndex) {
        tap(base, row);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(com.dalriza.base.R.id.base_wheel_year)).setCurrentItem(yearIndex);
        wheels.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
        waitFor(row, () -> true);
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

    /** Taps what shows this text: the view itself or, in a list, its row. */
    protected static void tap(View root, String text) {
        View v = withText(root instanceof RecyclerView ? row((RecyclerView) root, text) : root, text);
        assertNotNull("no " + text + " on screen", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(text, () -> true);
    }

    /** Taps this text in the dialog on top. */
    protected static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The row of a list whose title shows this text, scrolled to as a person would. */
    protected static View row(RecyclerView list, String title) {
        for (int pos = 0; pos <= list.getAdapter().getItemCount(); pos++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), title) != null) {
                    return list.getChildAt(i);
                }
            }
            if (pos < list.getAdapter().getItemCount()) {
                list.scrollToPosition(pos);
                waitFor("the list to scroll", () -> true);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** Types into the input of the row with this title. */
    protected static void type(RecyclerView list, String title, String value) {
        EditText input = find(row(list, title), EditText.class);
        input.setText(value);
        waitFor(title, () -> true);
    }

    /** The text the row with this title shows in its input or choice field. */
    protected static String value(RecyclerView list, String title) {
        View row = row(list, title);
        EditText input = find(row, EditText.class);
        if (input != null) {
            return input.getText().toString();
        }
        return ((TextView) row.findViewById(R.id.record_provider_tv_select)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
