/*
 * Covers two screens. A glucose reading, parsed from the meter SDK's JSON and given a detection
 * type, is shown on the result screen. Its records button must open the records list on the
 * glucose tab for diabetes and close the result screen. The references link of the records screen
 * opens seven articles, and the first one hands its title and address to a web page.
 */
package com.dalriza.device;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.activity.DeviceBloodInspectionResultActivity;
import com.dalriza.device.activity.DeviceInspectionRecordActivity;
import com.dalriza.device.activity.DeviceReferencePactActivity;
import com.dalriza.device.bean.DeviceInspectResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The result screen of a reading, and the reference articles of the record lists. */
public class ResultAndReferenceTest extends DeviceTest {

    @Test
    public void aMeterReadingIsShownAndLeadsToTheGlucoseRecords() {
        // The reading as the meter SDK reports it (data of code "04"), with the detection type the screen adds.
        DeviceInspectResultBean reading = JsonUtils.deserialize(
                "{\"type\":\"bloodGlucose\",\"result\":{\"GLU\":{\"value\":\"7.8\",\"unit\":\"mmol/L\"}}}", DeviceInspectResultBean.class);
        // The value comes from the nested result.GLU object of the JSON.
        assertEquals("7.8", reading.getResult().getGLU().getValue());
        // LIMOSIS is the type the screen shows as 空腹 in its source line.
        reading.setGlucoseDetectType("LIMOSIS");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceBloodInspectionResultActivity.class);
        intent.putExtra("bloodResult", JsonUtils.serialize(reading));
        intent.putExtra("patientUserId", "p-result");
        // setup drives create, start and resume, so the view holds its texts when read.
        Activity result = Robolectric.buildActivity(DeviceBloodInspectionResultActivity.class, intent).setup().get();
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("已完成血糖监测", "7.8", "蓝牙设备 | 空腹")));

        click(result.getWindow().getDecorView(), "监测记录");
        DeviceInspectionRecordActivity records = (DeviceInspectionRecordActivity) next(result);
        // The records screen opens for diabetes on pager index 2, the glucose tab, and the result
        // screen finishes as it goes.
        assertEquals("DIABETES", records.getIntent().getStringExtra("patientUserDisease"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.device_vp_container)).getCurrentItem());
        assertTrue(result.isFinishing());
    }

    @Test
    public void theReferencesOpenTheirArticles() {
        DeviceInspectionRecordActivity records = route(router().build("/device/Inspection").withString("patientUserId", "p-result"));
        records.findViewById(R.id.device_tv_lookPact).performClick();
        DeviceReferencePactActivity references = (DeviceReferencePactActivity) next(records);
        RecyclerView list = references.findViewById(R.id.device_main_rlv_swipe);
        assertEquals(7, list.getAdapter().getItemCount());
        // Tapping the first article starts a page with that article's title and address as extras.
        clickRow(list, 0);
        Intent web = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("《中国糖尿病防治指南（一）》", web.getStringExtra("title"));
        assertEquals("http://www.cds.org.cn/znygs/148.html", web.getStringExtra("url"));
    }
}
