// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk): scans for meters with the phone's
// Bluetooth LE scanner. The meters' own protocol is not part of this stand-in, so startConnect reports every
// meter as not connected; when the system has no radio (no BluetoothAdapter, or Robolectric's) or the system
// property bluetooth.simulated is "true", it scans and connects glucosedevice.SimulatedGlucoseMeter instead,
// whose readings come as data code "04". The SDK's authorisation is a licence check, and this stand-in has no licence:
// authentication() always refuses.
package com.sinocare.multicriteriasdk;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sinocare.multicriteriasdk.auth.AuthStatusListener;
import com.sinocare.multicriteriasdk.bean.BaseDetectionData;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.List;

import glucosedevice.SimulatedGlucoseMeter;

public final class MulticriteriaSDKManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static BluetoothLeScanner scanner;
    private static ScanCallback leCallback;
    private static ScanCallBack scanCallBack;
    private static Runnable simulatedFound;
    private static final Runnable SCAN_TIMEOUT = MulticriteriaSDKManager::stopScan;

    private MulticriteriaSDKManager() {
    }

    private static SimulatedGlucoseMeter simulatedMeter() {
        String forced = System.getProperty("bluetooth.simulated");
        boolean simulate = forced != null ? Boolean.parseBoolean(forced)
                : BluetoothAdapter.getDefaultAdapter() == null || "robolectric".equals(android.os.Build.FINGERPRINT);
        return simulate ? SimulatedGlucoseMeter.get() : null;
    }

    /** The licence check: always refuses, as this stand-in holds no licence. */
    public static void authentication(Application app, AuthStatusListener listener) {
        listener.onAuthStatus(false, "this stand-in of the Sinocare SDK has no licence; authorisation refused");
    }

    /** The scanner needs no set-up; kept for the SDK's call order. */
    public static void init(Context context) {
    }

    /**
     * Scans for Bluetooth LE devices (only the one with address mac, unless it is empty) for timeoutSeconds,
     * or until stopScan(); the flag is not used here. Without an enabled adapter the scan completes at once.
     */
    public static synchronized void scanDevice(Activity activity, String mac, boolean flag, int timeoutSeconds,
                                               final ScanCallBack callBack) {
        stopScan();
        if (simulatedMeter() != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                callBack.complete();
                return;
            }
            final BluetoothDevice meter = adapter.getRemoteDevice(SimulatedGlucoseMeter.MAC);
            simulatedFound = () -> {
                callBack.getData(meter, null);
                callBack.getScanResult(meter);
            };
            scanCallBack = callBack;
            MAIN.postDelayed(simulatedFound, 500);
            MAIN.postDelayed(SCAN_TIMEOUT, timeoutSeconds * 1000L);
            return;
        }
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null) {
            callBack.complete();
            return;
        }
        final String address = mac;
        scanner = leScanner;
        scanCallBack = callBack;
        leCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (!TextUtils.isEmpty(address) && !address.equalsIgnoreCase(result.getDevice().getAddress())) {
                    return;
                }
                ScanRecord record = result.getScanRecord();
                callBack.getData(result.getDevice(), record == null ? null : record.getBytes());
                callBack.getScanResult(result.getDevice());
            }

            @Override
            public void onScanFailed(int errorCode) {
                stopScan();
            }
        };
        scanner.startScan(leCallback);
        MAIN.postDelayed(SCAN_TIMEOUT, timeoutSeconds * 1000L);
    }

    public static synchronized void stopScan() {
        MAIN.removeCallbacks(SCAN_TIMEOUT);
        if (simulatedFound != null) {
            MAIN.removeCallbacks(simulatedFound);
            simulatedFound = null;
            ScanCallBack callBack = scanCallBack;
            scanCallBack = null;
            callBack.complete();
            return;
        }
        if (scanner == null) {
            return;
        }
        scanner.stopScan(leCallback);
        ScanCallBack callBack = scanCallBack;
        scanner = null;
        leCallback = null;
        scanCallBack = null;
        callBack.complete();
    }

    /** No meter protocol here: each device is reported as disconnected, on the main thread. */
    public static void startConnect(List<SNDevice> devices, boolean flag, final SnCallBack callBack) {
        final SimulatedGlucoseMeter meter = simulatedMeter();
        for (final SNDevice device : new ArrayList<>(devices)) {
            if (meter != null && meter.connect(device.getMac(), value -> MAIN.post(() -> {
                BaseDetectionData data = new BaseDetectionData();
                data.code = "04";
                data.data = "{\"type\":\"bloodGlucose\",\"result\":{\"GLU\":{\"value\":\"" + value + "\",\"unit\":\"mmol/L\"}}}";
                callBack.onDataComing(device, data);
            }))) {
                MAIN.postDelayed(() -> callBack.onDeviceStateChange(device,
                        new BoothDeviceConnectState(BoothDeviceConnectState.DEVICE_STATE_CONNECTED)), 300);
                continue;
            }
            MAIN.post(() -> callBack.onDeviceStateChange(device,
                    new BoothDeviceConnectState(BoothDeviceConnectState.DEVICE_STATE_DISCONNECTED)));
        }
    }

    /** Nothing to resume: no meter is ever connected here. */
    public static void onResume() {
    }

    /** Only the simulated meter is ever connected here. */
    public static void disConectDevice(List<SNDevice> devices) {
        SimulatedGlucoseMeter meter = simulatedMeter();
        if (meter != null) {
            meter.disconnect();
        }
    }
}
