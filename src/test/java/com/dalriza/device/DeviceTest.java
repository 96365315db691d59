package com.dalriza.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.testing.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Server;
import bpdevice.SimulatedBloodPressureMonitor;
import glucosedevice.SimulatedGlucoseMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in doctor on a phone with Bluetooth and location on and the app's permissions granted: the state in
 * which the device jobs begin. The login goes to the server stand-in through the app's own HTTP client and keeps
 * what the app's login keeps (session cookie, "isLogin", "doctorRole", "doctorInfo").
 */
public abstract class DeviceTest extends AppTest {
    protected static final String PHONE = "13800000001";

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * Closes the screens a test opened, as leaving the app does: their onDestroy hands back the Bluetooth links and the
     * SDK's singletons (DataTask, SaveHisManager) that the next test would otherwise find in use.
     */
    @After
    public void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that is already gone
            }
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the server stand-in (and its base-URL setting) before the first test's Application reads it. */
    @BeforeClass
    public static void serverBeforeApplication() {
        assertNotNull(server);
    }

    @Before
    public void loginAndPhone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The names the simulated meters advertise, as the phone's Bluetooth would know them.
        shadowOf(adapter.getRemoteDevice(SimulatedGlucoseMeter.MAC)).setName(SimulatedGlucoseMeter.NAME);
        shadowOf(adapter.getRemoteDevice(SimulatedBloodPressureMonitor.MAC)).setName(SimulatedBloodPressureMonitor.NAME);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login(PHONE);
    }

    protected static void login(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        call(EasyHttp.post("/public/sms/send").params(sms).syncRequest(true));
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("code", Server.lastCode(phone));
        JsonObject role = call(EasyHttp.post("/public/login/phone").params(form).syncRequest(true));
        JsonObject info = call(EasyHttp.get("/doctor/info").syncRequest(true));
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", role.getAsJsonObject("data").toString());
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", info.getAsJsonObject("data").toString());
    }

    /** Runs a synchronous request; the whole answer (envelope) as JSON. */
    protected static JsonObject call(com.zhouyou.http.request.BaseRequest<?> request) {
        String[] out = new String[1];
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object tag, ApiException e) {
                throw new AssertionError(e.getMessage() + " " + EasyHttp.getInstance().getBaseUrl(), e.getCause());
            }

            @Override
            public void onSuccess(Object tag, String text) {
                out[0] = text;
            }
        });
        return JsonParser.parseString(out[0]).getAsJsonObject();
    }

    /** Lets the clock run in 50 ms steps (timers, device threads, network answers) until done, at most seconds. */
    protected static void runUntil(String what, BooleanSupplier done, int seconds) {
        runUntil(what, done, seconds, 3);
    }

    /** The same, with the app's clock kept at the pace of the wall clock the server stand-in runs on. */
    protected static void runRealtime(String what, BooleanSupplier done, int seconds) {
        runUntil(what, done, seconds, 50);
    }

    private static void runUntil(String what, BooleanSupplier done, int seconds, int sleepMs) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (int i = 0; i < seconds * 20 || System.currentTimeMillis() < end; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Navigates as a caller of the app does and starts the activity the route resolves to. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T route(com.alibaba.android.arouter.facade.Postcard postcard) {
        postcard.navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started for " + postcard.getPath(), intent);
        return (T) start(intent);
    }

    /** The activity the given one started last, built from its intent. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            STARTED.add(controller);
            Activity activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static ARouter router() {
        return ARouter.getInstance();
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on screen: " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static TextView find(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps row position of a list (lays it out first, as a screen would). */
    protected static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the row (parent) that shows the title. */
    protected static void clickInRow(View root, String title, int id) {
        TextView label = find(root, title);
        assertNotNull("no \"" + title + "\" on screen: " + texts(root), label);
        View row = (View) label.getParent();
        View target = row.findViewById(id);
        assertNotNull("no " + id + " beside " + title, target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static void assertScreen(Activity activity, Class<? extends Activity> type) {
        assertEquals(type, activity.getClass());
    }
}
