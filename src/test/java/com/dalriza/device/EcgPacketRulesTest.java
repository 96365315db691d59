/*
 * Checks the ECG SDK's resend list for a history summary of five packets. With packets 2 and 4
 * missing, the request built from lastDatas carries command 0x24 and a little-endian list: one
 * count byte, then the two indices. Once both packets arrive the list is empty and the summary is
 * saved.
 */
package com.dalriza.device;

import com.dalriza.testing.AppTest;
import com.evmelor.ecg.sdk.ble.MessageBean;
import com.evmelor.ecg.sdk.ble.h24.UnEcgData;
import com.evmelor.ecg.sdk.util.EcgSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;

/** The SDK's list of history packets to send again. */
public class EcgPacketRulesTest extends AppTest {

    @Test
    public void theMissingSummaryPacketsAreAskedForAgainUntilNoneIsMissing() {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ecg-rules");
        // Gives the SDK a files directory of its own before any summary is built.
        EcgSdk.Companion.getInstance().initRoot(root);
        // A summary expecting five packets; slots 2 and 4 are left empty below.
        UnEcgData summary = new UnEcgData(5, 42L);
        byte[] full = new byte[150];
        summary.put(0, full);
        summary.put(1, full);
        summary.put(3, full);

        // The length is 9 plus the list: one count byte and two four-byte indices, 1 + 2 * 4 = 9.
        MessageBean ask = MessageBean.Companion.from(summary.lastDatas(), 0, 9 + 9);
        assertEquals(0x24, ask.getCmd());
        ByteBuffer list = ByteBuffer.wrap(ask.getParam()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, list.get());
        assertEquals(2, list.getInt());
        assertEquals(4, list.getInt());

        summary.put(2, full);
        summary.put(4, new byte[40]);
        // Only the count byte follows now, so the length is 9 + 1.
        MessageBean done = MessageBean.Companion.from(summary.lastDatas(), 0, 9 + 1);
        assertEquals(0, done.getParam()[0]);
        // Nothing missing: the summary is saved, four full slots and the shorter last packet.
        assertEquals(4 * 150 + 40, summary.getFileName().length());
    }
}
