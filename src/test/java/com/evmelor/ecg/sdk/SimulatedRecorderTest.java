package com.evmelor.ecg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.ConManager;
import com.evmelor.ecg.sdk.ble.DataManager;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ble.VersionMananger;
import com.evmelor.ecg.sdk.ble.h24.IHis;
import com.evmelor.ecg.sdk.ble.h24.SaveHisManager;
import com.evmelor.ecg.sdk.ecg.IVersionView;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ecgdevice.SimulatedEcgRecorder;

/** The SDK's jobs against the simulated recorder: search, connect, daily recording, 24 h history, firmware. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SimulatedRecorderTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // the SDK keeps its link and downloader in statics: start as a new process would
        SaveHisManager.closeT();
        DataTask.Companion.close();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EcgSdk sdk = EcgSdk.Companion.getInstance();
        sdk.init(activity);
        sdk.initRoot(new File(activity.getFilesDir(), "ecgroot"));
    }

    /** Lets the fake clock run in steps of 50 ms until done, for at most seconds. */
    private void runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(3);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connect() throws InterruptedException {
        List<SearchResult> found = new ArrayList<>();
        EcgSdk.Companion.getInstance().getClient().search(new SearchRequest.Builder().searchBluetoothLeDevice(3000).build(),
                new SearchResponse() {
                    public void onSearchStarted() {}
                    public void onDeviceFounded(SearchResult device) { found.add(device); }
                    public void onSearchStopped() { events.add("stopped"); }
                    public void onSearchCanceled() {}
                });
        runUntil(() -> events.contains("stopped"), 5);
        assertEquals(1, found.size());
        assertTrue(found.get(0).getName().startsWith("T"));
        EcgSdk.Companion.getInstance().initDev(found.get(0).getAddress(), found.get(0).getName());
    }

    @Test
    public void dailyRecording() throws Exception {
        connect();
        EcgBean[] result = new EcgBean[1];
        List<Integer> seqs = new ArrayList<>();
        int[] samples = new int[1];
        ConManager conManager = new ConManager();
        IView view = new IView() {
            public void setVersion(String v) { events.add("version " + v); }
            public void connectOk() { events.add("ok"); }
            public void timeOut(int t) { }
            public void next(String v) {
                conManager.close();
                new DataManager().init(this, 0);
            }
            public void save(int length) { events.add("save " + length); }
            public void finish(EcgBean bean) { result[0] = bean; events.add("finish"); }
            public void startFail() { events.add("startFail"); }
            public void bleCheckFail() { events.add("bleCheckFail"); }
            public void seq(int seq) { seqs.add(seq); }
            public void setBuffer(float[] buffer) { samples[0] += buffer.length; }
            public void setNoEcg(int eng, int leadoff, int hr, int temp) { }
            public void connectUi() { events.add("connectUi"); }
            public void connectTimeOut() { events.add("connectTimeOut"); }
        };
        conManager.init(view, 0);
        conManager.start(view);
        runUntil(() -> events.contains("finish"), 90);
        assertTrue(events.toString(), events.contains("version " + SimulatedEcgRecorder.VERSION));
        assertTrue(events.contains("save 60"));
        assertEquals(64, seqs.size());
        assertTrue("samples shown " + samples[0], samples[0] > 60 * 200 - 400);
        assertNotNull(result[0]);
        assertEquals("60", result[0].getLength());
        assertEquals(60, result[0].getRates().split(",").length);
        Map<String, Integer> zip = entries(new File(result[0].getFilePath()));
        assertEquals(Integer.valueOf(60 * 400), zip.get("ecg"));
        EcgSdk.Companion.getInstance().getClient().disconnect(EcgSdk.Companion.getInstance().getMac());
        DataTask.Companion.close();
    }

    @Test
    public void historyAndFirmware() throws Exception {
        connect();
        EcgBean[] result = new EcgBean[1];
        SaveHisManager manager = SaveHisManager.create();
        manager.init(new IHis() {
            public void show(String v, String left, int index, int max) { }
            public void finish(EcgBean bean) { result[0] = bean; events.add("finish"); }
            public void HisTimeOut() { events.add("hisTimeOut"); }
            public void timeOut(int time) { }
            public void takeEcgLength(int noEcgLength, int ecgLength) { events.add("lengths " + noEcgLength + " " + ecgLength); }
        });
        runUntil(() -> events.contains("finish"), 60);
        assertTrue(events.toString(), events.contains("lengths 2 2400"));
        assertNotNull(result[0]);
        Map<String, Integer> zip = entries(new File(result[0].getFilePath()));
        assertEquals(Integer.valueOf(2400 * 200), zip.get("ecg"));
        SaveHisManager.closeT();

        File firmware = new File(activity.getFilesDir(), "fw.bin");
        try (FileOutputStream out = new FileOutputStream(firmware)) {
            out.write(new byte[1000]);
        }
        VersionMananger versions = new VersionMananger();
        versions.init(new IVersionView() {
            public void setBuffer(float[] buffer) { }
            public void setNoEcg(int eng, int leadoff, int hr, int temp) { }
            public void success() { events.add("fw ok"); }
            public void fail() { events.add("fw fail"); }
            public void progress(int size, int all) { events.add("fw " + size + "/" + all); }
        });
        versions.update(firmware);
        runUntil(() -> events.contains("fw ok") || events.contains("fw fail"), 30);
        assertTrue(events.toString(), events.contains("fw 8/8"));
        assertTrue(events.toString(), events.contains("fw ok"));
        EcgSdk.Companion.getInstance().getClient().disconnect(EcgSdk.Companion.getInstance().getMac());
        DataTask.Companion.close();
    }

    private static Map<String, Integer> entries(File zip) throws Exception {
        Map<String, Integer> sizes = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry e;
            byte[] buf = new byte[8192];
            while ((e = in.getNextEntry()) != null) {
                int n = 0, r;
                while ((r = in.read(buf)) > 0) {
                    n += r;
                }
                sizes.put(e.getName(), n);
            }
        }
        return sizes;
    }
}
