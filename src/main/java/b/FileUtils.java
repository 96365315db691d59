package b;

import java.io.File;

public class FileUtils {
    /** Zips the summary file and the ECG bytes into out, as the SDK does. */
    public static boolean mergeFiles(File out, File noEcg, byte[] ecg) {
        return com.evmelor.ecg.sdk.ble.Utils.INSTANCE.mergeFiles(out, noEcg, ecg);
    }
}
