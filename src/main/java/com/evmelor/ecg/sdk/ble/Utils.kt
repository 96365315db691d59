package com.evmelor.ecg.sdk.ble

import android.app.Activity
import com.evmelor.ecg.sdk.util.EcgSdk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The SDK's helpers; the stored-value and settings helpers are b.Utils'.
 */
object Utils {
    /**
     * Location must be on, then Bluetooth; otherwise the settings screen for it is opened (request codes 101
     * and 110) and the answer is false. Keeps the activity's app context for the SDK.
     */
    fun checkBle(activity: Activity): Boolean {
        if (EcgSdk.instance.context == null) EcgSdk.instance.init(activity)
        return b.Utils.setLocationService(activity) &&
                (EcgSdk.instance.getClient().isBluetoothOpened || b.Utils.setBle(activity))
    }

    /** A count byte, then each index as an int32 LE; the missing-packet list of cmd 0x24. */
    fun getLastEnd(list: List<Int?>): ByteArray = b.Utils.getLastEnd(ArrayList(list))

    /** Zips the summary file and the ECG bytes into out; false when writing fails. */
    fun mergeFiles(out: File, noEcg: File, ecg: ByteArray?): Boolean = try {
        ZipOutputStream(FileOutputStream(out)).use { zip ->
            zip.putNextEntry(ZipEntry(noEcg.name))
            noEcg.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("ecg"))
            zip.write(ecg ?: ByteArray(0))
            zip.closeEntry()
        }
        true
    } catch (e: IOException) {
        false
    }
}
