/*
 * Tests the manual-entry screen. Input filters cap or refuse values above the upper limits, the
 * chosen type decides which server list the record goes to, and a save without a type is refused.
 * field finds a row's input by the text of its label. Each save waits for the screen to finish and
 * then reads the stored record back through the app's HTTP client.
 */
package com.dalriza.device;

import android.app.Dialog;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.utils.EditLengthFilter;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.device.activity.DeviceCreateInspectionActivity;
import com.dalriza.device.activity.DeviceInspectionRecordActivity;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A reading entered by hand, from the record lists' add button, with the entry's upper limits. */
public class CreateInspectionTest extends DeviceTest {
    /**
     * Every test uses this patient and reads element 0 of the list after saving.
     */
    private static final String PATIENT = "p-entry";

    private static EditText field(RecyclerView rows, String title) {
        // A RecyclerView creates its child rows only when it is measured and laid out, so it is
        // given a frame 1080 wide and up to 4000 high first.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Every row uses the same label and input ids, so only the label's text tells one row
            // from another.
            TextView label = row.findViewById(R.id.device_tv_inspectTime);
            if (label != null && title.contentEquals(label.getText())) {
                return row.findViewById(R.id.device_et_inspeRightHint);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void bloodPressureTabEntryIsClampedAndStoredAsManual() {
        DeviceInspectionRecordActivity records = route(router().build("/device/Inspection").withString("patientUserId", PATIENT)
                .withString("patientUserDisease", "HIGH_BLOOD"));
        click(records.getWindow().getDecorView(), "添加记录");
        DeviceCreateInspectionActivity entry = (DeviceCreateInspectionActivity) next(records);
        // With patientUserDisease HIGH_BLOOD, the entry screen opens with type 1, which shows the
        // blood-pressure form.
        assertEquals(1, entry.getIntent().getIntExtra("type", -1));
        RecyclerView rows = entry.findViewById(R.id.device_rlv_swipe);
        assertNotNull("blood pressure form", find(entry.getWindow().getDecorView(), "血压"));

        EditText high = field(rows, "收缩压");
        high.setText("450");
        // The systolic field refuses 450 outright but accepts 300, which is the highest value
        // allowed.
        assertEquals("above the highest limit is refused", "", high.getText().toString());
        high.setText("300");
        assertEquals("300", high.getText().toString());
        EditText low = field(rows, "舒张压");
        low.setText("250");
        // The diastolic field does not refuse 250. It replaces it with its limit, 200.
        assertEquals("200", low.getText().toString());
        low.setText("95");

        click(entry.getWindow().getDecorView(), "保存");
        runUntil("the record saved", entry::isFinishing, 10);
        assertTrue(toasted("添加成功"));
        JsonObject stored = call(EasyHttp.get("/doctor/equipment/bloodPressure?patientUserId=" + PATIENT + "&page=1&pageSize=20").syncRequest(true))
                .getAsJsonObject("data").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals(300, stored.get("shrinkHighPressure").getAsInt());
        assertEquals(95, stored.get("diastoleLowPressure").getAsInt());
        // A record entered by hand is stored with MANUAL as its resource type.
        assertEquals("MANUAL", stored.get("equipmentResourceType").getAsString());
    }

    @Test
    public void withoutATypeTheDoctorChoosesOneFirst() {
        DeviceCreateInspectionActivity entry = route(router().build("/device/CreateInspection").withString("patientUserId", PATIENT));
        click(entry.getWindow().getDecorView(), "保存");
        // Without a type, saving only shows a toast and the screen stays open.
        assertTrue(toasted("请选择监测类型"));
        assertFalse(entry.isFinishing());

        // a name typed first, then 血糖 chosen: each field writes only its own row
        RecyclerView rows = entry.findViewById(R.id.device_rlv_swipe);
        field(rows, "设备名称").setText("血糖仪");
        click(entry.getWindow().getDecorView(), "监测类型");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.base_wheel)).setCurrentItem(1);
        dialog.findViewById(R.id.tv_sure).performClick();
        // The device name typed earlier must not spill into the new glucose row.
        assertEquals("", field(rows, "血糖").getText().toString());
        field(rows, "血糖").setText("6.1");
        click(entry.getWindow().getDecorView(), "保存");
        runUntil("the record saved", entry::isFinishing, 10);
        JsonObject stored = call(EasyHttp.get("/doctor/equipment/glucose?patientUserId=" + PATIENT + "&page=1&pageSize=20").syncRequest(true))
                .getAsJsonObject("data").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals("6.1", stored.get("glucoseScore").getAsString());
        assertEquals("血糖仪", stored.get("name").getAsString());
    }

    @Test
    public void glucoseAbove36IsClamped() {
        // type 2 opens the glucose form directly, without the wheel.
        DeviceCreateInspectionActivity entry = route(router().build("/device/CreateInspection").withString("patientUserId", PATIENT).withInt("type", 2));
        EditText glucose = field(entry.findViewById(R.id.device_rlv_swipe), "血糖");
        glucose.setText("40.5");
        // 40.5 is above the glucose ceiling, so it becomes 36.
        assertEquals("36", glucose.getText().toString());
        glucose.setText("5.8");
        click(entry.getWindow().getDecorView(), "保存");
        runUntil("the record saved", entry::isFinishing, 10);
        JsonObject stored = call(EasyHttp.get("/doctor/equipment/glucose?patientUserId=" + PATIENT + "&page=1&pageSize=20").syncRequest(true))
                .getAsJsonObject("data").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals("5.8", stored.get("glucoseScore").getAsString());
        // No detection type is chosen in this test, and the stored type is RANDOM.
        assertEquals("RANDOM", stored.get("detectType").getAsString());
    }

    @Test
    public void aLowerLimitAboveOneDigitStillTakesTheFirstDigit() {
        EditLengthFilter limits = new EditLengthFilter(10, 300, null);
        // With an empty field, "1" is kept even though it is below 10, because more digits can
        // still follow it.
        assertEquals("1", limits.filter("1", 0, 1, new SpannedString(""), 0, 0).toString());
        // Typing "1" after "30" would make 301, which is above 300, so the filter returns "" and
        // the digit is dropped.
        assertEquals("", limits.filter("1", 0, 1, new SpannedString("30"), 2, 2).toString());
    }
}
