// Stand-in for the hardware: a BLE blood-glucose meter (advertised name "SN-4Y…", like the 三诺臻准2000 preset) that the
// Sinocare SDK's stand-in (com.sinocare.multicriteriasdk.MulticriteriaSDKManager) uses when the system has no
// Bluetooth radio (no BluetoothAdapter, Robolectric) or when the system property bluetooth.simulated=true. Once a
// central has connected, a strip is measured: about two seconds later the meter reports one reading in mmol/L.
// Under Robolectric the phone's Bluetooth cache knows no device names: a test gives the meter its advertised name
// (ShadowBluetoothDevice.setName on the remote device of MAC).
package glucosedevice;

import android.os.Handler;
import android.os.HandlerThread;

public final class SimulatedGlucoseMeter {
    public static final String NAME = "SN-4Y00568";
    public static final String MAC = "C8:FD:19:4A:05:68";
    private static final double[] READINGS = {5.6, 6.3, 7.8, 4.9, 9.2};
    private static SimulatedGlucoseMeter instance;

    /** Where the meter's readings go while a central is connected. */
    public interface Link {
        void onReading(String mmolPerLitre);
    }

    private final Handler handler;
    private Link link;
    private int measurements;

    private SimulatedGlucoseMeter() {
        HandlerThread thread = new HandlerThread("glucose-meter");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized SimulatedGlucoseMeter get() {
        if (instance == null) {
            instance = new SimulatedGlucoseMeter();
        }
        return instance;
    }

    /** Connects a central and starts measuring the inserted strip; false for another address. */
    public synchronized boolean connect(String mac, Link link) {
        if (!MAC.equalsIgnoreCase(mac)) {
            return false;
        }
        this.link = link;
        handler.removeCallbacksAndMessages(null);
        final String reading = String.valueOf(READINGS[measurements++ % READINGS.length]);
        handler.postDelayed(() -> {
            Link target;
            synchronized (this) {
                target = this.link;
            }
            if (target != null) {
                target.onReading(reading);
            }
        }, 2000);
        return true;
    }

    public synchronized void disconnect() {
        link = null;
        handler.removeCallbacksAndMessages(null);
    }
}
