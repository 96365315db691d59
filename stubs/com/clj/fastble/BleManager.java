// Stand-in for FastBle (com.clj.fastble.BleManager): BLE scan, connect, notify and disconnect, answered on the main
// thread. Over Android's BluetoothLeScanner/BluetoothGatt when the system has a radio; over
// bpdevice.SimulatedBloodPressureMonitor when it has none (no BluetoothAdapter, or Robolectric's) or when the
// system property bluetooth.simulated is "true" ("false" forces the radio).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import bpdevice.SimulatedBloodPressureMonitor;

public class BleManager {
    private static final long SCAN_TIME = 10000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler ui = new Handler(Looper.getMainLooper());
    private Application context;
    private SimulatedBloodPressureMonitor monitor;
    private BleScanCallback scanning;
    private ScanCallback leCallback;
    private final Map<String, BleDevice> found = new LinkedHashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    private final Runnable scanEnd = () -> endScan();

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        String forced = System.getProperty("bluetooth.simulated");
        boolean simulate = forced != null ? Boolean.parseBoolean(forced)
                : BluetoothAdapter.getDefaultAdapter() == null || "robolectric".equals(Build.FINGERPRINT);
        monitor = simulate ? SimulatedBloodPressureMonitor.get() : null;
    }

    private static BluetoothDevice remote(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    /** Scans SCAN_TIME ms (or until cancelScan); each device is reported once. */
    public void scan(BleScanCallback callback) {
        cancelScan();
        found.clear();
        scanning = callback;
        if (monitor != null) {
            callback.onScanStarted(true);
            ui.postDelayed(() -> {
                if (scanning == callback) {
                    onFound(new BleDevice(remote(SimulatedBloodPressureMonitor.MAC), SimulatedBloodPressureMonitor.NAME,
                            SimulatedBloodPressureMonitor.MAC));
                }
            }, 500);
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            if (scanner == null) {
                scanning = null;
                callback.onScanStarted(false);
                return;
            }
            leCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = result.getDevice();
                    String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                            ? result.getScanRecord().getDeviceName() : device.getName();
                    BleDevice bleDevice = new BleDevice(device, name, device.getAddress());
                    ui.post(() -> onFound(bleDevice));
                }
            };
            scanner.startScan(leCallback);
            callback.onScanStarted(true);
        }
        ui.postDelayed(scanEnd, SCAN_TIME);
    }

    private void onFound(BleDevice device) {
        if (scanning != null && !found.containsKey(device.getMac())) {
            found.put(device.getMac(), device);
            scanning.onScanning(device);
        }
    }

    private void endScan() {
        BleScanCallback callback = scanning;
        stopScan();
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(found.values()));
        }
    }

    private void stopScan() {
        ui.removeCallbacks(scanEnd);
        scanning = null;
        if (leCallback != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(leCallback);
            }
            leCallback = null;
        }
    }

    /** Ends a running scan early; onScanFinished still reports what it saw. */
    public void cancelScan() {
        if (scanning != null) {
            endScan();
        }
    }

    /**
     * In FastBle, connect returns the BluetoothGatt it opens; this stub returns nothing, and in
     * simulated mode it opens no GATT at all.
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        String mac = device.getMac();
        if (monitor != null) {
            Link link = new Link(device, callback);
            boolean ok = monitor.connect(mac, value -> ui.post(() -> link.changed(SimulatedBloodPressureMonitor.MEASUREMENT, value)));
            ui.postDelayed(() -> {
                if (ok) {
                    links.put(mac, link);
                    callback.onConnectSuccess(device, null, 0);
                } else {
                    callback.onConnectFail(device, new BleException(101, "连接超时"));
                }
            }, ok ? 300 : 3000);
            return;
        }
        Link link = new Link(device, callback);
        links.put(mac, link);
        link.gatt = device.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = links.get(device.getMac());
        UUID service = UUID.fromString(serviceUuid);
        UUID characteristic = UUID.fromString(notifyUuid);
        if (link == null) {
            ui.post(() -> callback.onNotifyFailure(new BleException(102, "设备未连接")));
            return;
        }
        if (monitor != null) {
            link.notifies.put(characteristic, callback);
            boolean ok = monitor.enableNotify(service, characteristic);
            ui.post(() -> {
                if (ok) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(new BleException(103, "特征值不存在"));
                }
            });
            return;
        }
        BluetoothGattService s = link.gatt == null ? null : link.gatt.getService(service);
        BluetoothGattCharacteristic c = s == null ? null : s.getCharacteristic(characteristic);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CLIENT_CONFIG);
        if (d == null || !link.gatt.setCharacteristicNotification(c, true)) {
            ui.post(() -> callback.onNotifyFailure(new BleException(103, "特征值不存在")));
            return;
        }
        link.notifies.put(characteristic, callback);
        link.pendingNotify = callback;
        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(d)) {
            link.pendingNotify = null;
            ui.post(() -> callback.onNotifyFailure(new BleException(104, "开启通知失败")));
        }
    }

    public void disconnect(BleDevice device) {
        Link link = links.remove(device.getMac());
        if (link == null) {
            return;
        }
        link.closed = true;
        if (monitor != null) {
            monitor.disconnect();
        } else if (link.gatt != null) {
            link.gatt.disconnect();
            link.gatt.close();
        }
        ui.post(() -> link.callback.onDisConnected(true, device, link.gatt, 0));
    }

    /** One device's connection: its callbacks and the notifications turned on. */
    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        BluetoothGatt gatt;
        BleNotifyCallback pendingNotify;
        boolean connected;
        boolean closed;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void changed(UUID characteristic, byte[] value) {
            BleNotifyCallback notify = notifies.get(characteristic);
            if (notify != null && !closed) {
                notify.onCharacteristicChanged(value);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
                return;
            }
            g.close();
            ui.post(() -> {
                if (closed) {
                    return;
                }
                links.remove(device.getMac());
                if (connected) {
                    callback.onDisConnected(false, device, g, status);
                } else {
                    callback.onConnectFail(device, new BleException(status, "连接失败"));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            ui.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    links.remove(device.getMac());
                    g.close();
                    callback.onConnectFail(device, new BleException(status, "服务发现失败"));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            BleNotifyCallback notify = pendingNotify;
            pendingNotify = null;
            if (notify != null) {
                ui.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        notify.onNotifySuccess();
                    } else {
                        notify.onNotifyFailure(new BleException(status, "开启通知失败"));
                    }
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue() == null ? null : c.getValue().clone();
            if (value != null) {
                ui.post(() -> changed(c.getUuid(), value));
            }
        }
    }
}
