package b;

import com.evmelor.ecg.sdk.ble.MessageBean;
import com.evmelor.ecg.sdk.ble.h24.EcgData;
import com.evmelor.ecg.sdk.ble.h24.Finishable;
import com.evmelor.ecg.sdk.util.EcgSdk;

import java.io.IOException;

/**
 * The ECG part of a 24 h download (the SDK's EcgData): buffer holds the packets in 200-byte slots; back.save()
 * runs once nothing is missing.
 */
public class NewEcgData implements Finishable {
    public interface SaveBack {
        void save();
    }

    public final byte[] buffer;
    public int size;
    private final long takeTime = Utils.getTakeTime();
    private final EcgData data;
    private final SaveBack back;

    public NewEcgData(int max, SaveBack back) {
        this.back = back;
        data = new EcgData(max, takeTime, this);
        buffer = data.getDatas();
    }

    @Override
    public void finished() {
        back.save();
    }

    public void checkOldFile() {
        data.checkOldFile();
        size = data.getSize();
    }

    public int getLastIndex() {
        return data.getLastIndex();
    }

    public void put(int seq, MessageBean mb) {
        data.put(seq, mb);
        size = data.getSize();
    }

    public byte[] getLastDatas() {
        return data.lastDatas();
    }

    public void flush() {
        try {
            data.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes the stored packets (a.a.HistoryPacketBuffer's file). */
    public void delete() {
        EcgSdk.Companion.getInstance().getUnEcgTempFile("Ecg" + takeTime).delete();
    }
}
