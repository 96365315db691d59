// Stand-in for the hardware: the BLE ECG recorder (patch) that the ECG SDK talks to through BluetoothKit.
// BluetoothClient uses it when the system has no Bluetooth radio (no BluetoothAdapter, Robolectric) or when the
// system property bluetooth.simulated=true. It advertises one recorder, takes the SDK's commands on its write
// characteristic and answers on its notify characteristic in the SDK's packet format
// ([0xA5][cmd][state][seq int32 LE][length uint16 LE][param], split into notifications of at most 244 bytes):
//   cmd 1 (device info)        -> cmd 33 state 1, param = firmware version; then cmd 0x65 with the battery level
//   cmd 0x22, seq n (live)     -> n live packets, one a second: param = battery, lead-off, heart rate,
//                                 temperature (int16, 1/100 degC), then 200 samples (int16 LE, microvolts, 200 Hz)
//   cmd 100 / cmd 4, seq i     -> cmd 33 state 100/4 with the packed history lengths; cmd 4 then streams the
//                                 history from index i (0: summary part, then ECG part; i > 0: ECG part from i)
//   history packets            -> cmd 38 state 0 (summary, 150 bytes: 15 one-minute records) or state 1
//                                 (ECG, 200 bytes = 100 samples, half a second); cmd 36 state 0/1 ends a part
//   cmd 0x24 state s, list     -> resends the listed packets and ends the part again; an empty list moves on
//   cmd 0x27 / 0x28 (firmware) -> 0x27 acknowledges the announced length; chunks are stored; 0x28 answers
//                                 state 0 with the missing chunk indices, or state 1 (complete) / 2 (wrong length)
// and sends cmd 0x65 (battery) every 10 s while connected. The ECG is synthetic: per beat a sum of Gaussians
// (P, Q, R, S, T) at about 75 beats a minute; the history holds RECORDED_MINUTES of it.
package ecgdevice;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SimulatedEcgRecorder {
    public static final String NAME = "T24060001";
    public static final String MAC = "C4:EC:60:24:06:01";
    public static final UUID SERVICE = UUID.fromString("01ff0100-ba5e-f4ee-5ca1-eb1e5e4b1ce1");
    public static final UUID WRITE = UUID.fromString("01ff0101-ba5e-f4ee-5ca1-eb1e5e4b1ce1");
    public static final UUID NOTIFY = UUID.fromString("01ff0102-ba5e-f4ee-5ca1-eb1e5e4b1ce1");
    public static final String VERSION = "1.0.0.27";
    static final int RECORDED_MINUTES = 20;
    static final int RATE = 200;
    private static final int MTU_PAYLOAD = 244;
    private static SimulatedEcgRecorder instance;

    /** Where the recorder's notifications go while a central is connected. */
    public interface Link {
        void onNotify(byte[] value);
    }

    private final Handler handler;
    private Link link;
    private final ByteArrayOutputStream rx = new ByteArrayOutputStream();
    private final int battery = 86;
    private final int ecgPackets = RECORDED_MINUTES * 60 * RATE / 100;
    private final int summaryPackets = (RECORDED_MINUTES * 10 + 149) / 150;
    private final ArrayDeque<int[]> history = new ArrayDeque<>();
    private int historyPart = -1;
    private int liveSeq, liveCount;
    private int firmwareLength = -1;
    private final Map<Integer, Integer> firmwareChunks = new HashMap<>();

    private SimulatedEcgRecorder() {
        HandlerThread thread = new HandlerThread("ecg-recorder");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized SimulatedEcgRecorder get() {
        if (instance == null) {
            instance = new SimulatedEcgRecorder();
        }
        return instance;
    }

    /** Advertising data: flags, complete local name, manufacturer data holding the serial number. */
    public byte[] advertisement() {
        byte[] sn = NAME.getBytes();
        return ByteBuffer.allocate(3 + 2 * (2 + sn.length)).put(new byte[]{2, 1, 6})
                .put((byte) (sn.length + 1)).put((byte) 0x09).put(sn)
                .put((byte) (sn.length + 1)).put((byte) 0xff).put(sn).array();
    }

    public int rssi() {
        return -55 - (int) (System.nanoTime() % 7);
    }

    public synchronized boolean isConnected() {
        return link != null;
    }

    public synchronized boolean connect(String mac, Link link) {
        if (!MAC.equalsIgnoreCase(mac)) {
            return false;
        }
        this.link = link;
        handler.post(() -> {
            stopStreams();
            handler.postDelayed(heartbeat, 10000);
        });
        return true;
    }

    public synchronized void disconnect() {
        link = null;
        handler.post(this::stopStreams);
    }

    /** A write on the recorder's characteristic; false for any other characteristic or without a link. */
    public synchronized boolean write(UUID service, UUID character, byte[] value) {
        if (link == null || !SERVICE.equals(service) || !WRITE.equals(character)) {
            return false;
        }
        handler.post(() -> receive(value));
        return true;
    }

    private void stopStreams() {
        handler.removeCallbacksAndMessages(null);
        history.clear();
        historyPart = -1;
        liveCount = 0;
        rx.reset();
    }

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            send(0x65, battery, 0, null);
            handler.postDelayed(this, 10000);
        }
    };

    private void receive(byte[] value) {
        rx.write(value, 0, value.length);
        byte[] buf = rx.toByteArray();
        int p = 0;
        while (buf.length - p >= 9) {
            if (buf[p] != (byte) 0xA5) {
                p++;
                continue;
            }
            ByteBuffer bb = ByteBuffer.wrap(buf, p + 1, 8).order(ByteOrder.LITTLE_ENDIAN);
            int cmd = bb.get() & 0xff, state = bb.get(), seq = bb.getInt(), len = bb.getShort() & 0xffff;
            if (buf.length - p - 9 < len) {
                break;
            }
            byte[] param = new byte[len];
            System.arraycopy(buf, p + 9, param, 0, len);
            p += 9 + len;
            command(cmd, state, seq, param);
        }
        rx.reset();
        rx.write(buf, p, buf.length - p);
    }

    private void command(int cmd, int state, int seq, byte[] param) {
        switch (cmd) {
            case 1:
                send(33, 1, battery, VERSION.getBytes());
                send(0x65, battery, 0, null);
                break;
            case 0x22:
                if (liveCount == 0) {
                    liveCount = seq;
                    liveSeq = 0;
                    handler.post(live);
                }
                break;
            case 100:
                send(33, 100, packedLengths(), null);
                break;
            case 4:
                send(33, 4, packedLengths(), null);
                int part = seq == 0 ? 0 : 1;
                if (historyPart != part || history.isEmpty()) {
                    history.clear();
                    queuePart(part, seq, part == 0 ? summaryPackets : ecgPackets);
                }
                break;
            case 0x24: {
                ByteBuffer bb = ByteBuffer.wrap(param).order(ByteOrder.LITTLE_ENDIAN);
                int count = param.length > 0 ? bb.get() & 0xff : 0;
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        history.add(new int[]{state, bb.getInt()});
                    }
                    history.add(new int[]{state, -1});
                    startHistory(state);
                } else if (state == 0) {
                    queuePart(1, 0, ecgPackets);
                }
                break;
            }
            case 0x27:
                if (param.length == 0) {
                    firmwareLength = seq;
                    firmwareChunks.clear();
                    send(0x27, 0, seq, null);
                } else if (firmwareLength >= 0) {
                    firmwareChunks.put(seq, param.length);
                }
                break;
            case 0x28: {
                ByteArrayOutputStream missing = new ByteArrayOutputStream();
                int count = 0, total = 0;
                for (int i = 0; i < seq; i++) {
                    Integer len = firmwareChunks.get(i);
                    if (len != null) {
                        total += len;
                    } else if (count < 40) {
                        count++;
                        missing.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array(), 0, 4);
                    }
                }
                if (count > 0) {
                    byte[] list = new byte[1 + missing.size()];
                    list[0] = (byte) count;
                    System.arraycopy(missing.toByteArray(), 0, list, 1, missing.size());
                    send(0x28, 0, seq, list);
                } else {
                    send(0x28, total == firmwareLength ? 1 : 2, seq, null);
                    firmwareLength = -1;
                }
                break;
            }
            default:
                break;
        }
    }

    /** Summary length in bits 16-29; ECG length in the low 16 bits, its multiples of 65536 in bits 30 and 31. */
    private int packedLengths() {
        int high = ecgPackets / 65536;
        return (summaryPackets << 16) | (ecgPackets & 0xffff) | ((high & 2) != 0 ? 0x80000000 : 0)
                | ((high & 1) != 0 ? 0x40000000 : 0);
    }

    private void queuePart(int part, int from, int count) {
        for (int i = from; i < count; i++) {
            history.add(new int[]{part, i});
        }
        history.add(new int[]{part, -1});
        startHistory(part);
    }

    private void startHistory(int part) {
        historyPart = part;
        handler.removeCallbacks(historyStream);
        handler.post(historyStream);
    }

    /** Sends the queued history, 20 packets every 20 ms; index -1 is the end of a part. */
    private final Runnable historyStream = new Runnable() {
        @Override
        public void run() {
            for (int n = 0; n < 20 && !history.isEmpty(); n++) {
                int[] item = history.poll();
                if (item[1] < 0) {
                    send(36, item[0], item[0] == 0 ? summaryPackets : ecgPackets, null);
                } else {
                    send(38, item[0], item[1], item[0] == 0 ? summaryPacket(item[1]) : ecgPacket(item[1]));
                }
            }
            if (!history.isEmpty()) {
                handler.postDelayed(this, 20);
            }
        }
    };

    private final Runnable live = new Runnable() {
        @Override
        public void run() {
            ByteBuffer bb = ByteBuffer.allocate(5 + 2 * RATE).order(ByteOrder.LITTLE_ENDIAN);
            bb.put((byte) battery).put((byte) 0).put((byte) Ecg.heartRate(liveSeq + 0.5)).putShort((short) 3650);
            for (int i = 0; i < RATE; i++) {
                bb.putShort((short) Ecg.microvolts(liveSeq + i / (double) RATE));
            }
            send(0x22, 0, liveSeq, bb.array());
            if (++liveSeq < liveCount) {
                handler.postDelayed(this, 1000);
            } else {
                liveCount = 0;
            }
        }
    };

    private byte[] ecgPacket(int index) {
        ByteBuffer bb = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 100; i++) {
            bb.putShort((short) Ecg.microvolts((index * 100 + i) / (double) RATE));
        }
        return bb.array();
    }

    /** 15 records of 10 bytes, one a minute: heart rate, battery, lead-off, 0, temperature, steps, 0, 0. */
    private byte[] summaryPacket(int index) {
        int records = Math.min(15, RECORDED_MINUTES - index * 15);
        ByteBuffer bb = ByteBuffer.allocate(index < summaryPackets - 1 ? 150 : records * 10).order(ByteOrder.LITTLE_ENDIAN);
        for (int r = 0; r < records; r++) {
            int minute = index * 15 + r;
            bb.put((byte) Ecg.heartRate(minute * 60 + 30)).put((byte) battery).put((byte) 0).put((byte) 0)
                    .putShort((short) (3640 + minute % 5)).putShort((short) (minute * 37 % 120)).putShort((short) 0);
        }
        return bb.array();
    }

    private void send(int cmd, int state, int seq, byte[] param) {
        Link target;
        synchronized (this) {
            target = link;
        }
        if (target == null) {
            return;
        }
        int len = param == null ? 0 : param.length;
        byte[] packet = ByteBuffer.allocate(9 + len).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0xA5).put((byte) cmd)
                .put((byte) state).putInt(seq).putShort((short) len).put(param == null ? new byte[0] : param).array();
        for (int p = 0; p < packet.length; p += MTU_PAYLOAD) {
            byte[] part = new byte[Math.min(MTU_PAYLOAD, packet.length - p)];
            System.arraycopy(packet, p, part, 0, part.length);
            target.onNotify(part);
        }
    }

    /** The synthetic ECG: beat k has its R peak at r(k); each beat is P, Q, R, S and T Gaussians. */
    static final class Ecg {
        private static final double[][] WAVES = { // offset from R (s), width (s), amplitude (mV)
                {-0.20, 0.025, 0.15}, {-0.03, 0.010, -0.12}, {0, 0.011, 1.2}, {0.03, 0.010, -0.25}, {0.28, 0.045, 0.30}};

        static double r(int k) {
            return k * 0.8 + 0.05 * Math.sin(k * 0.45);
        }

        static int heartRate(double t) {
            int k = (int) Math.floor(t / 0.8);
            return (int) Math.round(60 / (r(k + 1) - r(k)));
        }

        static int microvolts(double t) {
            int k = (int) Math.floor(t / 0.8);
            double mv = 0.05 * Math.sin(2 * Math.PI * 0.2 * t);
            for (int j = k - 1; j <= k + 2; j++) {
                double dt = t - r(j);
                for (double[] w : WAVES) {
                    double x = (dt - w[0]) / w[1];
                    mv += w[2] * Math.exp(-0.5 * x * x);
                }
            }
            return (int) Math.round(mv * 1000);
        }
    }
}
