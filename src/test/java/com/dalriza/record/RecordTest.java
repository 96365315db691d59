package com.dalriza.record;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.testing.AppTest;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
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

    /** The phone's time zone: China time, as the app's users and the server count days. */
    @Before
    public void chinaTime() throws Exception {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        // FileProvider keeps the folders of the first Application it served in a static cache; each test's
        // Application has folders of its own, as a new process would.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Launches the app from its launcher as a phone would and follows the started activities to the main screen. */
    protected static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = null;
        while (intent != null) {
            // system screens (the permission request) have no component of the app
            if (intent.getComponent() != null) {
                Activity activity = launch(intent);
                if (activity instanceof MainActivity) {
                    main = activity;
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        return main;
    }

    /** Starts the activity an intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            waitFor("the screen to settle", () -> true);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> CONTROLLERS = new java.util.LinkedHashMap<>();

    /**
     * The test's screens close at its end, newest first, so nothing of it stays registered (EventBus subscribers,
     * receivers) for the next test, as when the process ends.
     */
    @After
    public void closeScreens() {
        java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> open = new java.util.ArrayList<>(CONTROLLERS.values());
        CONTROLLERS.clear();
        java.util.Collections.reverse(open);
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : open) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that already finished itself
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen back to the front after the one it opened closed: it stops, restarts and resumes. */
    protected static void backTo(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().resume();
        waitFor("the screen to settle", () -> true);
    }

    /** The screen as the system rebuilds it, for example after a rotation. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        waitFor("the screen to settle", () -> true);
        return (T) controller.get();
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

    /** The record tab of the main screen, once its first page of patients has arrived. */
    protected static RecodeMainFragmentHandle recordTab(Activity main) {
        RecodeMainFragmentHandle tab = new RecodeMainFragmentHandle(main);
        waitFor("the record tab's patients", () -> tab.rows() > 0);
        return tab;
    }

    /** What a pull-up on a refresh layout does once the footer shows: its load-more listener runs. */
    protected static void pullUp(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            java.lang.reflect.Field enabled = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            if (!enabled.getBoolean(layout)) {
                throw new AssertionError("load-more is off");
            }
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a pull-down does: the refresh listener runs. */
    protected static void pullDown(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) f.get(layout)).onRefresh(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Advances the main looper's clock (delayed work: animations, refresh timeouts). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** A list's item view at a position, after laying the list out there. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The list after a layout pass, so its empty view or rows exist as views. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The number of data rows of a BaseQuickAdapter list. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks the view showing this text in the dialog on top. */
    protected static void clickInDialog(String text) {
        // data-binding dialogs set their click handlers on the next frame
        idleFor(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        View v = withText(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("the dialog shows no " + text + ": " + texts(dialog.getWindow().getDecorView()));
        }
        v.performClick();
    }

    /** The dialog on top, as a person sees it. */
    protected static View dialogView() {
        idleFor(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        return dialog.getWindow().getDecorView();
    }

    /** Taps the row of a list dialog (single or multiple choice) showing this text; a multiple choice row is set to 有. */
    protected static void chooseInDialog(String text) {
        RecyclerView list = dialogView().findViewById(R.id.base_dialog_rlv_choice);
        for (int i = 0; i < rows(list); i++) {
            View item = row(list, i);
            if (texts(item).contains(text)) {
                View have = item.findViewById(R.id.base_rb_have);
                if (have != null) {
                    ((android.widget.RadioButton) have).setChecked(true);
                } else {
                    item.performClick();
                }
                return;
            }
        }
        throw new AssertionError("the dialog offers no " + text);
    }

    /** What a search key on the keyboard does to an edit text. */
    protected static void search(android.widget.EditText edit, String text) {
        edit.setText(text);
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** The last toast's text. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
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
