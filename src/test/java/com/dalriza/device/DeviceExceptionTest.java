/*
 * Drives the device exception page through the "/device/deviceException" route. In the first test,
 * EcgMatchTest.startRecording binds the recorder to a patient. Unbinding with a wrong SN is then
 * refused, and unbinding with the auto-filled SN succeeds, after which the server reports no
 * device for that patient. The second test puts a file in the app's version root directory and
 * checks that the cache-clearing action deletes it. Both tests use DeviceTest's route and click
 * helpers and Robolectric's record of the latest dialog and toasts.
 */
package com.dalriza.device;

import android.app.Dialog;

import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.view.DelEditView;
import com.dalriza.device.activity.DeviceExceptionActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import ecgdevice.SimulatedEcgRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The device exception page: the patient's bound recorder, unbinding it, and clearing the ECG cache. */
public class DeviceExceptionTest extends DeviceTest {

    private static DeviceExceptionActivity open(String patientUserId) {
        // The page learns the bound recorder from a network answer, so this waits up to 10 s for
        // the bound-device label; clicking earlier would act on a page that has not filled in yet.
        DeviceExceptionActivity page = route(router().build("/device/deviceException").withString("patientUserId", patientUserId));
        runUntil("the bound recorder", () -> find(page.getWindow().getDecorView(), "已绑定设备：" + SimulatedEcgRecorder.NAME) != null, 10);
        return page;
    }

    private static void chooseReason(DeviceExceptionActivity page) {
        page.findViewById(R.id.device_tv_unBindReason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Row 0 of the reason chooser is picked, and the assertion below pins that row's label, so
        // reordering the reasons breaks this helper.
        clickRow(reasons.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice), 0);
        assertEquals("数据读取失败", ((android.widget.TextView) page.findViewById(R.id.device_tv_unBindReason)).getText().toString());
    }

    @Test
    public void aWrongSnIsRefusedAndTheRightOneUnbinds() {
        EcgMatchTest.startRecording("p-ex");
        DeviceExceptionActivity page = open("p-ex");
        chooseReason(page);

        ((DelEditView) page.findViewById(R.id.del_inputDeviceSn)).editText.setText("T00000000");
        click(page.getWindow().getDecorView(), "解除绑定");
        assertTrue(toasted("设备SN错误"));
        assertFalse(page.isFinishing());

        click(page.getWindow().getDecorView(), "自动填充");
        click(page.getWindow().getDecorView(), "解除绑定");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        runUntil("the unbinding", page::isFinishing, 10);
        assertTrue(toasted("解绑成功"));
        // An empty "data" string means the patient has no bound device left.
        assertEquals("", call(EasyHttp.get("/doctor/equipment/state/get?patientUserId=p-ex").syncRequest(true)).get("data").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesTheEcgFolder() throws Exception {
        // Only the file's existence matters to the check below, not its 100 bytes of content.
        File saved = new File(AppUtils.adjustAppVersionRootDir(), "old.zip");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[100]);
        }
        // Patient "p-none" has no recording, so the page is routed directly: open would wait for a
        // bound-device label that never shows.
        DeviceExceptionActivity page = route(router().build("/device/deviceException").withString("patientUserId", "p-none"));
        click(page.getWindow().getDecorView(), "清理心电缓存");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(toasted("成功清理缓存文件"));
        assertFalse(saved.exists());
    }
}
