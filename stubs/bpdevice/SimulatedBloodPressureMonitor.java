// Stand-in for the hardware: a BLE blood-pressure monitor (advertised name "BP…", MBB-BLE-9804 style) that FastBle's
// stand-in (com.clj.fastble.BleManager) uses when the system has no Bluetooth radio (no BluetoothAdapter,
// Robolectric) or when the system property bluetooth.simulated=true. It advertises one monitor; once a central
// has turned on notifications of its measurement characteristic it measures: cuff-pressure packets while the
// cuff inflates ([0xAA][0x01][len 6][0x20][pressure int16 LE]), then the result packet of 15 bytes:
// [0xAA][0x01][len 15][0x30][systolic][diastolic][pulse][yy][MM][dd][HH][mm][0][0][checksum = sum of bytes 0..13].
// Under Robolectric the phone's Bluetooth cache knows no device names: a test gives the monitor its advertised name
// (ShadowBluetoothDevice.setName on the remote device of MAC).
package bpdevice;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Calendar;
import java.util.UUID;

public final class SimulatedBloodPressureMonitor {
    public static final String NAME = "BP9804-01";
    public static final String MAC = "D4:36:39:98:04:01";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID MEASUREMENT = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static SimulatedBloodPressureMonitor instance;

    /** Where the monitor's notifications go while a central is connected. */
    public interface Link {
        void onNotify(byte[] value);
    }

    private final Handler handler;
    private Link link;
    private int measurements;

    private SimulatedBloodPressureMonitor() {
        HandlerThread thread = new HandlerThread("bp-monitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized SimulatedBloodPressureMonitor get() {
        if (instance == null) {
            instance = new SimulatedBloodPressureMonitor();
        }
        return instance;
    }

    public synchronized boolean connect(String mac, Link link) {
        if (!MAC.equalsIgnoreCase(mac)) {
            return false;
        }
        this.link = link;
        return true;
    }

    public synchronized void disconnect() {
        link = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Turning on notifications of the measurement characteristic starts a measurement; false for anything else. */
    public synchronized boolean enableNotify(UUID service, UUID characteristic) {
        if (link == null || !SERVICE.equals(service) || !MEASUREMENT.equals(characteristic)) {
            return false;
        }
        handler.removeCallbacksAndMessages(null);
        final int n = measurements++;
        for (int step = 1; step <= 5; step++) {
            final int pressure = step * 36;
            handler.postDelayed(() -> send(cuff(pressure)), step * 300L);
        }
        handler.postDelayed(() -> send(result(120 + n * 5 % 15, 78 + n * 3 % 10, 70 + n * 4 % 12)), 1800);
        return true;
    }

    private static byte[] cuff(int pressure) {
        return new byte[]{(byte) 0xAA, 0x01, 0x06, 0x20, (byte) pressure, (byte) (pressure >> 8)};
    }

    static byte[] result(int systolic, int diastolic, int pulse) {
        Calendar now = Calendar.getInstance();
        byte[] p = new byte[]{(byte) 0xAA, 0x01, 0x0F, 0x30, (byte) systolic, (byte) diastolic, (byte) pulse,
                (byte) (now.get(Calendar.YEAR) % 100), (byte) (now.get(Calendar.MONTH) + 1), (byte) now.get(Calendar.DAY_OF_MONTH),
                (byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE), 0, 0, 0};
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            sum += p[i] & 0xff;
        }
        p[14] = (byte) sum;
        return p;
    }

    private void send(byte[] value) {
        Link target;
        synchronized (this) {
            target = link;
        }
        if (target != null) {
            target.onNotify(value);
        }
    }
}
