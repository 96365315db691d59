// Stand-in for BluetoothKit (com.inuker.bluetooth.library.BluetoothClient): BLE search, connect, notify, write,
// RSSI and disconnect by MAC address, answers on the main thread. Over Android's BluetoothAdapter/BluetoothGatt
// (one GATT operation at a time per device) when the system has a radio; over ecgdevice.SimulatedEcgRecorder when
// it has none (no BluetoothAdapter, or Robolectric's) or when the system property bluetooth.simulated is "true"
// ("false" forces the radio).
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadRssiResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ecgdevice.SimulatedEcgRecorder;

public class BluetoothClient {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Handler ui = new Handler(Looper.getMainLooper());
    private final SimulatedEcgRecorder recorder;
    private final Map<String, Gatt> links = new HashMap<>();
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private final Map<String, BleNotifyResponse> simulatedNotify = new HashMap<>();
    private SearchResponse searching;
    private ScanCallback scanCallback;
    private final Runnable searchEnd = () -> endSearch(false);

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String forced = System.getProperty("bluetooth.simulated");
        boolean simulate = forced != null ? Boolean.parseBoolean(forced)
                : BluetoothAdapter.getDefaultAdapter() == null || "robolectric".equals(Build.FINGERPRINT);
        recorder = simulate ? SimulatedEcgRecorder.get() : null;
    }

    public boolean isBluetoothOpened() {
        if (recorder != null) {
            return true;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void search(SearchRequest request, SearchResponse response) {
        endSearch(true);
        searching = response;
        response.onSearchStarted();
        if (recorder != null) {
            ui.postDelayed(() -> {
                if (searching == response) {
                    response.onDeviceFounded(new SearchResult(SimulatedEcgRecorder.NAME, SimulatedEcgRecorder.MAC,
                            recorder.advertisement()));
                }
            }, 600);
        } else {
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                    SearchResult found = new SearchResult(result.getDevice().getName(), result.getDevice().getAddress(),
                            record);
                    ui.post(() -> {
                        if (searching == response) {
                            response.onDeviceFounded(found);
                        }
                    });
                }
            };
            if (scanner != null) {
                scanner.startScan(scanCallback);
            }
        }
        ui.postDelayed(searchEnd, request.getDuration());
    }

    public void stopSearch() {
        endSearch(true);
    }

    private void endSearch(boolean canceled) {
        ui.removeCallbacks(searchEnd);
        SearchResponse response = searching;
        searching = null;
        if (scanCallback != null) {
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
            scanCallback = null;
        }
        if (response != null) {
            if (canceled) {
                response.onSearchCanceled();
            } else {
                response.onSearchStopped();
            }
        }
    }

    /**
     * This stub keeps one listener per address, so a second register for the same MAC replaces the
     * first, whereas BluetoothKit keeps a list of listeners for each address.
     */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (statusListeners.get(mac) == listener) {
            statusListeners.remove(mac);
        }
    }

    private void status(String mac, int status) {
        ui.post(() -> {
            BleConnectStatusListener listener = statusListeners.get(mac);
            if (listener != null) {
                listener.onConnectStatusChanged(mac, status);
            }
        });
    }

    public void connect(String mac, BleConnectResponse response) {
        if (recorder != null) {
            if (recorder.isConnected()) {
                ui.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
                return;
            }
            boolean ok = recorder.connect(mac, value -> {
                BleNotifyResponse notify = simulatedNotify.get(mac);
                if (notify != null) {
                    ui.post(() -> notify.onNotify(SimulatedEcgRecorder.SERVICE, SimulatedEcgRecorder.NOTIFY, value));
                }
            });
            // a device that is not there answers after the connect attempt times out
            ui.postDelayed(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED), ok ? 300 : 3000);
            if (ok) {
                status(mac, Constants.STATUS_CONNECTED);
            }
            return;
        }
        Gatt link = links.get(mac);
        if (link != null && link.ready) {
            ui.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
            return;
        }
        if (link == null) {
            link = new Gatt(mac);
            links.put(mac, link);
            link.gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                    .connectGatt(context, false, link, android.bluetooth.BluetoothDevice.TRANSPORT_LE);
        }
        link.connecting = response;
    }

    public void disconnect(String mac) {
        simulatedNotify.remove(mac);
        if (recorder != null) {
            if (recorder.isConnected()) {
                recorder.disconnect();
                status(mac, Constants.STATUS_DISCONNECTED);
            }
            return;
        }
        Gatt link = links.remove(mac);
        if (link != null) {
            link.gatt.disconnect();
            link.gatt.close();
            status(mac, Constants.STATUS_DISCONNECTED);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (recorder != null) {
            boolean ok = recorder.isConnected() && SimulatedEcgRecorder.SERVICE.equals(service)
                    && SimulatedEcgRecorder.NOTIFY.equals(character);
            if (ok) {
                simulatedNotify.put(mac, response);
            }
            ui.post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
            return;
        }
        Gatt link = links.get(mac);
        if (link == null) {
            ui.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        link.enqueue(new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = characteristic(gatt, service, character);
                BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CLIENT_CONFIG);
                if (d == null || !gatt.setCharacteristicNotification(c, true)) {
                    return false;
                }
                link.notifies.put(character, response);
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(d);
            }

            @Override
            public void done(int code, Object value) {
                response.onResponse(code);
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        if (recorder != null) {
            boolean ok = recorder.write(service, character, value);
            ui.post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
            return;
        }
        Gatt link = links.get(mac);
        if (link == null) {
            ui.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        link.enqueue(new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = characteristic(gatt, service, character);
                if (c == null) {
                    return false;
                }
                c.setValue(value);
                return gatt.writeCharacteristic(c);
            }

            @Override
            public void done(int code, Object v) {
                response.onResponse(code);
            }
        });
    }

    public void readRssi(String mac, BleReadRssiResponse response) {
        if (recorder != null) {
            boolean ok = recorder.isConnected();
            ui.post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, ok ? recorder.rssi() : null));
            return;
        }
        Gatt link = links.get(mac);
        if (link == null) {
            ui.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            return;
        }
        link.enqueue(new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                return gatt.readRemoteRssi();
            }

            @Override
            public void done(int code, Object value) {
                response.onResponse(code, (Integer) value);
            }
        });
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, UUID service, UUID character) {
        BluetoothGattService s = gatt.getService(service);
        return s == null ? null : s.getCharacteristic(character);
    }

    private interface Op {
        boolean start(BluetoothGatt gatt);

        void done(int code, Object value);
    }

    /** One device's GATT link: its operations run one after another, each answered by its callback. */
    private final class Gatt extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        BleConnectResponse connecting;
        boolean ready;
        final Map<UUID, BleNotifyResponse> notifies = new HashMap<>();
        private final ArrayDeque<Op> ops = new ArrayDeque<>();
        private Op running;

        Gatt(String mac) {
            this.mac = mac;
        }

        void enqueue(Op op) {
            synchronized (this) {
                ops.add(op);
            }
            next();
        }

        private void next() {
            Op op;
            synchronized (this) {
                if (running != null || !ready || ops.isEmpty()) {
                    return;
                }
                op = running = ops.poll();
            }
            if (!op.start(gatt)) {
                finish(Constants.REQUEST_FAILED, null);
            }
        }

        private void finish(int code, Object value) {
            Op op;
            synchronized (this) {
                op = running;
                running = null;
            }
            if (op != null) {
                ui.post(() -> op.done(code, value));
            }
            next();
        }

        private void answerConnect(int code) {
            BleConnectResponse response = connecting;
            connecting = null;
            if (response != null) {
                ui.post(() -> response.onResponse(code));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
                return;
            }
            ready = false;
            ui.post(() -> {
                if (links.get(mac) == this) {
                    links.remove(mac);
                }
            });
            g.close();
            answerConnect(Constants.REQUEST_FAILED);
            finish(Constants.REQUEST_FAILED, null);
            synchronized (this) {
                for (Op op : ops) {
                    ui.post(() -> op.done(Constants.REQUEST_FAILED, null));
                }
                ops.clear();
            }
            status(mac, Constants.STATUS_DISCONNECTED);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            ready = status == BluetoothGatt.GATT_SUCCESS;
            answerConnect(ready ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            if (ready) {
                status(mac, Constants.STATUS_CONNECTED);
                next();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, null);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, rssi);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            BleNotifyResponse response = notifies.get(c.getUuid());
            byte[] value = c.getValue();
            if (response != null && value != null) {
                byte[] copy = value.clone();
                ui.post(() -> response.onNotify(c.getService().getUuid(), c.getUuid(), copy));
            }
        }
    }
}
