/*
 * Exercises the archive search opened from the record tab's manual build button, for patients in
 * different signing states. find types a keyword through search and waits until the list holds
 * rows or shows its 去建立 entry, so it serves hits and empty results alike. Depending on the
 * patient, the unsign button asks before signing and opens the personal file, or opens the archive
 * form in mode 0 with the patient's data. An empty keyword, an unknown name and a refused signing
 * are covered too.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.dalriza.base.view.DelEditView;
import com.dalriza.record.mvvmviewmodel.RecordBuildPatientArchiveViewModel;
import com.dalriza.record.activity.RecordBuildArchiveSearchActivity;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search every patient to sign or build an archive. */
public class BuildArchiveSearchTest extends RecordTest {

    private RecordBuildArchiveSearchActivity open() {
        login(PHONE);
        Activity main = startApp();
        recordTab(main).view(R.id.record_iv_manualBuildArchives).performClick();
        return (RecordBuildArchiveSearchActivity) next(main);
    }

    private static RecyclerView find(RecordBuildArchiveSearchActivity page, String keyWord) {
        search(((DelEditView) page.findViewById(R.id.record_search_devSoul)).editText, keyWord);
        RecyclerView list = page.findViewById(R.id.record_rlv_searchPatient);
        // Either outcome ends the wait: matching rows, or the empty result's build entry found by
        // text in the laid-out list.
        waitFor("the search result", () -> rows(list) > 0 || withText(laidOut(list), "去建立") != null);
        return list;
    }

    @Test
    public void anotherDoctorsPatientIsSignedAfterAskingThenItsFileOpens() {
        RecordBuildArchiveSearchActivity page = open();
        RecyclerView list = find(page, "谢文斌");
        // The row names the patient's current family doctor.
        assertTrue(texts(row(list, 0)).contains("家医:李秀英"));
        row(list, 0).findViewById(R.id.record_build_unsign).performClick();
        clickInDialog("确定");
        // Confirming signs the patient and closes the search page.
        waitFor("the signing", page::isFinishing);
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPersonalArchiveActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("50024", file.getStringExtra("patientUserId"));

        // the server keeps the new signing: the patient is now the doctor's own
        RecordBuildArchiveSearchActivity again = (RecordBuildArchiveSearchActivity) launch(page.getIntent());
        RecyclerView list2 = find(again, "谢文斌");
        assertTrue(row(list2, 0).findViewById(R.id.record_build_sign).isShown());
        // For the doctor's own patient the whole row opens the file.
        row(list2, 0).performClick();
        assertEquals("50024", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("patientUserId"));
    }

    @Test
    public void aPatientWithoutArchiveOpensTheArchiveForm() {
        RecordBuildArchiveSearchActivity page = open();
        RecyclerView list = find(page, "韩月娥");
        row(list, 0).findViewById(R.id.record_build_unsign).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordFilingActivity.class.getName(), form.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check; 0 is the mode the form gets for a
        // new archive.
        assertEquals(0, form.getIntExtra("archiveMode", -1));
        assertEquals("50025", form.getStringExtra("patientUserId"));
        // The form starts prefilled: the archive JSON already holds the patient's name.
        assertTrue(form.getStringExtra("archivesMongo").contains("韩月娥"));
    }

    @Test
    public void signingAPatientWithoutArchiveIsRefused() {
        RecordBuildArchiveSearchActivity page = open();
        RecyclerView list = find(page, "唐立新");
        // The signing request goes straight through the view model kept in the page's own
        // ViewModelStore, with this patient's id.
        ViewModelProviders.of(page).get(RecordBuildPatientArchiveViewModel.class).rebuildPatientArchive("50026");
        waitFor("the refusal", () -> "该用户尚未建档".equals(toast()));
        assertTrue(!page.isFinishing());
        // still nobody's patient
        RecyclerView again = find(page, "唐立新");
        // After the refusal the patient still shows no family doctor.
        assertTrue(texts(row(again, 0)).contains("暂无家医"));
    }

    @Test
    public void aSearchWithoutResultOffersToBuildOne() {
        RecordBuildArchiveSearchActivity page = open();
        search(((DelEditView) page.findViewById(R.id.record_search_devSoul)).editText, "");
        // An empty keyword is refused with a toast.
        assertEquals("请输入搜索内容", toast());
        RecyclerView list = find(page, "查无此人");
        assertEquals(0, rows(list));
        laidOut(list).findViewById(R.id.record_ll_addArchive).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordFilingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("archiveMode", -1));
    }
}
