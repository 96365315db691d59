/*
 * Exercises the personal file screen reached from the record tab. open() logs in, types a name
 * into the tab's search, waits for a single match and clicks its avatar, then waits until the
 * file's list has rows; every test starts there. The tests read the text of all rows together and
 * click the detail, function, device, manual, robot, ECG report and PDF links, checking the
 * intents each one starts. They also check that the collect star's state is still set after the
 * same intent is launched again.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal file from the record tab: head, last readings, functions, collection, report PDF, archive form. */
public class PersonalFileTest extends RecordTest {

    /**
     * The search must narrow to exactly one row or the wait does not end. The avatar click must
     * start the personal file, or the cast fails.
     */
    private RecordPersonalArchiveActivity open(String name) {
        login(PHONE);
        Activity main = startApp();
        RecodeMainFragmentHandle tab = recordTab(main);
        ((DelEditView) tab.view(R.id.record_et_search)).editText.setText(name);
        waitFor("the patient", () -> tab.rows() == 1);
        tab.row(0).findViewById(R.id.record_iv_patientAvatar).performClick();
        RecordPersonalArchiveActivity file = (RecordPersonalArchiveActivity) next(main);
        RecyclerView list = file.findViewById(R.id.record_personal_rlvSwiper);
        waitFor("the personal file", () -> rows(list) > 0);
        return file;
    }

    /**
     * Joins the text of every row, one row per line, so assertions can look across the whole file
     * whatever row holds a value. The joined text also serves as the failure message.
     */
    private static String shown(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            sb.append(texts(row(list, i))).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void theFileShowsThePatientReadingsAndFunctions() {
        RecordPersonalArchiveActivity file = open("张秀兰");
        RecyclerView list = file.findViewById(R.id.record_personal_rlvSwiper);
        String shown = shown(list);
        assertTrue(shown, shown.contains("张秀兰") && shown.contains("13910000000") && shown.contains("110101198901011000"));
        assertTrue(shown, shown.contains("76"));                      // last ECG heart rate
        assertTrue(shown, shown.contains("132") && shown.contains("86")); // last blood pressure
        assertTrue(shown, shown.contains("6.1"));                     // last glucose
        for (String f : new String[]{"亲属", "随访记录", "监测记录", "健康教育处方"}) {
            assertTrue(shown, shown.contains(f));
        }

        // 查看详情 opens the archive form to modify the archive
        row(list, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordFilingActivity.class.getName(), form.getComponent().getClassName());
        // The form is opened in mode 1 with the archive passed as text that must contain the
        // domicile field.
        assertEquals(1, form.getIntExtra("archiveMode", -1));
        assertTrue(form.getStringExtra("archivesMongo").contains("DOMICILE"));
    }

    @Test
    public void theFileLinksOpenTheirScreens() {
        RecordPersonalArchiveActivity file = open("张秀兰");
        RecyclerView list = file.findViewById(R.id.record_personal_rlvSwiper);
        // The function grid sits in the file's last row.
        RecyclerView funs = row(list, rows(list) - 1).findViewById(R.id.record_pf_rlv_funs);
        // Each pair is a label and a class-name suffix. Matching the suffix with endsWith makes
        // the package irrelevant.
        String[][] links = {{"亲属", "UserKinsfolkActivity"}, {"随访记录", "FollowRecordTargetActivity"},
                {"监测记录", "DeviceInspectionRecordActivity"}, {"健康教育处方", "UserEducationPrescriptionsPersonal"}};
        for (int i = 0; i < links.length; i++) {
            assertTrue(texts(row(funs, i)).contains(links[i][0]));
            row(funs, i).performClick();
            // Each click's intent is taken off the queue before the next click, so every check
            // sees its own screen.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(links[i][0] + " opened " + opened.getComponent(), opened.getComponent().getClassName().endsWith(links[i][1]));
            // Every function link must carry the same patient id as the file.
            assertEquals("50001", opened.getStringExtra("patientUserId"));
        }
        file.findViewById(R.id.record_btn_toDeviceInspect).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("DeviceMainActivity"));
        file.findViewById(R.id.record_tv_manually).performClick();
        assertEquals("50001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("patientUserId"));
        file.findViewById(R.id.record_personal_iv_robot).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("张秀兰", chat.getStringExtra("title"));

        // the ECG report of the last heart-rate reading
        for (int i = 0; i < rows(list); i++) {
            View report = row(list, i).findViewById(R.id.tv_lookEcgDetail);
            if (report != null) {
                report.performClick();
            }
        }
        waitFor("the ECG report", () -> {
            // peekNextStartedActivity leaves the intent queued, and the report may start only
            // after a load, so the check is polled.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getStringExtra("ecgParseReportBean") != null;
        });
    }

    @Test
    public void collectingIsKeptByTheServer() {
        RecordPersonalArchiveActivity file = open("李建华");
        // The star's selected state shows whether the patient is collected.
        View star = file.findViewById(R.id.base_iv_rightFun);
        assertFalse(star.isSelected());
        star.performClick();
        waitFor("the collection", () -> "收藏成功".equals(toast()));

        // Launching the same intent again makes a new screen. A selected star there means the
        // collection came back from the server, not from the old screen.
        RecordPersonalArchiveActivity again = (RecordPersonalArchiveActivity) launch(file.getIntent());
        waitFor("the file", () -> rows((RecyclerView) again.findViewById(R.id.record_personal_rlvSwiper)) > 0);
        assertTrue(again.findViewById(R.id.base_iv_rightFun).isSelected());
        again.findViewById(R.id.base_iv_rightFun).performClick();
        // The toast text is compared verbatim.
        waitFor("the uncollection", () -> "取消搜藏成功".equals(toast()));
    }

    @Test
    public void theEcgReportPdfIsDownloadedAndShared() {
        RecordPersonalArchiveActivity file = open("张秀兰");
        RecyclerView list = file.findViewById(R.id.record_personal_rlvSwiper);
        // Stays -1 if no row has a PDF link; otherwise it keeps the last such row.
        int ecg = -1;
        for (int i = 0; i < rows(list); i++) {
            if (row(list, i).findViewById(R.id.tv_downPdf) != null) {
                ecg = i;
            }
        }
        // With no PDF row, row(list, -1) fails here.
        row(list, ecg).findViewById(R.id.tv_downPdf).performClick();
        waitFor("the share sheet", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        // The chooser wraps the real share intent in EXTRA_INTENT, which must carry the PDF type.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        File[] saved = file.getExternalCacheDir().listFiles();
        // A count of one holds only if the external cache had no other files before the download.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".pdf"));
        assertTrue(saved[0].length() > 0);
    }
}
