/*
 * Edits an existing archive reached from a patient in the record tab. It works on the archive's
 * past-history list through the list, add and edit screens, then saves and reads the stored
 * archive back. A second test starts the same form in re-sign mode through ARouter, reusing the
 * modify form's extras. openForm searches the record tab for one patient and follows the personal
 * file's detail link into the form, and rowWith finds a row by its shown text so edits do not
 * depend on list order.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordAddPastHistoryActivity;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.activity.RecordPastHistoryActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.dalriza.record.ArchiveFormTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Modify an archive, with its past histories listed, added, edited and deleted. */
public class ArchiveModifyTest extends RecordTest {

    /** The personal file of a patient of the record tab, and its archive form in modify mode. */
    private static RecordFilingActivity openForm(String name) {
        login(PHONE);
        Activity main = startApp();
        RecodeMainFragmentHandle tab = recordTab(main);
        ((DelEditView) tab.view(R.id.record_et_search)).editText.setText(name);
        // The search must narrow the record tab to exactly one row before row 0 is used.
        waitFor("the patient", () -> tab.rows() == 1);
        tab.row(0).findViewById(R.id.record_iv_patientAvatar).performClick();
        RecordPersonalArchiveActivity file = (RecordPersonalArchiveActivity) next(main);
        RecyclerView rows = file.findViewById(R.id.record_personal_rlvSwiper);
        waitFor("the file", () -> rows(rows) > 0);
        // Here the detail link opens the archive form for the stored archive.
        row(rows, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        return (RecordFilingActivity) next(file);
    }

    private static RecyclerView toStepThree(RecordFilingActivity filing) {
        step(filing, RecodeSetupArchiveOneFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        step(filing, RecodeSetupArchiveTwoFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        RecyclerView health = step(filing, RecodeSetupArchiveThreeFragment.class).findViewById(R.id.record_build_archive_rlv_stepThree);
        // Only requires some rows, since the step-three count is not asserted in this class.
        waitFor("the health rows", () -> rows(health) > 0);
        return health;
    }

    /**
     * Returns the first row whose texts include the string; rows(list) is re-read on every pass.
     */
    private static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void modifyingEditsTheArchivesOwnPastHistories() {
        RecordFilingActivity filing = openForm("张秀兰");
        assertTrue(texts(filing.getWindow().getDecorView()).contains("修改档案"));
        RecyclerView basic = step(filing, RecodeSetupArchiveOneFragment.class).findViewById(R.id.record_build_archive_rlv_baseInfo);
        waitFor("the basic rows", () -> rows(basic) == 18);
        // The stored name must already fill row 1 when the form opens for modification.
        assertEquals("张秀兰", ((EditText) row(basic, 1).findViewById(R.id.record_provider_et_name)).getText().toString());
        RecyclerView health = toStepThree(filing);
        // Row 5 of step three is the disease history entry.
        assertTrue(texts(row(health, 5)).contains("疾病"));

        // the archive's list is the one the history screens work on
        row(health, 5).performClick();
        RecordPastHistoryActivity histories = (RecordPastHistoryActivity) next(filing);
        RecyclerView list = histories.findViewById(R.id.record_rlv_swipe);
        // The archive's single stored history must be listed before anything is added.
        waitFor("the stored history", () -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("高血压"));

        // add a disease
        histories.findViewById(R.id.record_btn_add).performClick();
        RecordAddPastHistoryActivity add = (RecordAddPastHistoryActivity) next(histories);
        RecyclerView form = add.findViewById(R.id.record_rlv_swipe);
        add.findViewById(R.id.record_btn_add).performClick();
        // An empty add form is refused with the disease-name prompt.
        assertEquals("请输入疾病名称", toast());
        ((EditText) row(form, 1).findViewById(R.id.record_provider_et_name)).setText("糖尿病");
        ((EditText) row(form, 2).findViewById(R.id.record_provider_et_name)).setText("口服二甲双胍");
        row(form, 3).performClick();
        // Row 3's picker is confirmed with the value it opens on.
        dialogView().findViewById(R.id.tv_sure).performClick();
        add.findViewById(R.id.record_btn_add).performClick();
        assertEquals("添加成功", toast());
        backTo(histories);
        // The new history is in the list as soon as the add screen is closed.
        assertEquals(2, rows(list));

        // edit the first one
        row(list, rowWith(list, "高血压")).findViewById(R.id.record_past_iv_edit).performClick();
        RecordAddPastHistoryActivity edit = (RecordAddPastHistoryActivity) next(histories);
        RecyclerView editForm = edit.findViewById(R.id.record_rlv_swipe);
        EditText remark = row(editForm, 2).findViewById(R.id.record_provider_et_name);
        // The edit screen is prefilled with the stored entry's remark.
        assertEquals("服药控制", remark.getText().toString());
        remark.setText("每日两次服药");
        edit.findViewById(R.id.record_btn_add).performClick();
        assertEquals("修改成功", toast());
        backTo(histories);
        assertEquals(2, rows(list));

        // delete the new one, after confirming
        row(list, rowWith(list, "糖尿病")).findViewById(R.id.record_rl_delete).performClick();
        clickInDialog("确定");
        // Removal happens only after 确定, leaving the single edited entry.
        assertEquals(1, rows(list));

        histories.findViewById(R.id.base_ll_topToolbar_Back).performClick();
        backTo(filing);
        // Saving submits the history list as edited: the archive must hold the new remark and none
        // of the deleted entry's text.
        step(filing, RecodeSetupArchiveThreeFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        waitFor("the modified archive", filing::isFinishing);
        assertEquals("修改成功", toast());

        RecordPersonalArchiveActivity file = (RecordPersonalArchiveActivity) launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = file.findViewById(R.id.record_personal_rlvSwiper);
        waitFor("the file", () -> rows(rows) > 0);
        row(rows, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        String archive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("archivesMongo");
        assertTrue(archive, archive.contains("每日两次服药"));
        assertTrue(archive, archive.contains("\"pastHistoryType\":\"DISEASE\""));
        assertFalse(archive, archive.contains("二甲双胍"));
    }

    @Test
    public void reSigningPutsTheArchiveAgain() {
        RecordFilingActivity modify = openForm("李建华");
        Intent intent = modify.getIntent();
        // Mode 2 selects re-signing; the archive JSON and patient id are copied from the modify
        // form's own intent, so the re-sign form gets the same patient.
        ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 2)
                .withString("archivesMongo", intent.getStringExtra("archivesMongo"))
                .withString("patientUserId", intent.getStringExtra("patientUserId")).navigation();
        // navigation() only starts the form; the test takes that intent from the queue and
        // launches it itself.
        RecordFilingActivity filing = (RecordFilingActivity) launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(texts(filing.getWindow().getDecorView()).contains("重新签约"));
        toStepThree(filing);
        View submit = step(filing, RecodeSetupArchiveThreeFragment.class).findViewById(R.id.record_btn_stepNext);
        // In this mode both the title and the submit button read 重新签约.
        assertTrue(texts(submit).contains("重新签约"));
        submit.performClick();
        waitFor("the re-signing", filing::isFinishing);
        assertEquals("签约成功", toast());
        // After signing, the next started intent must carry patient id 50002.
        assertEquals("50002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("patientUserId"));
    }
}
