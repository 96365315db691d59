package b;

import com.evmelor.ecg.sdk.ble.h24.UnEcgData;

import java.io.File;

/**
 * The summary part of a 24 h download (the SDK's UnEcgData) with its packet count and received count as fields.
 */
public class NoEcgData {
    public final int max;
    public int size;
    private final UnEcgData data;

    public NoEcgData(int max) {
        this.max = max;
        data = new UnEcgData(max, Utils.getTakeTime());
        data.init();
        size = data.getSize();
    }

    public File getNoFile() {
        return data.getFileName();
    }

    public void put(int seq, byte[] buffer) {
        data.put(seq, buffer);
        size = data.getSize();
    }

    public byte[] getLastDatas() {
        return data.lastDatas();
    }
}
