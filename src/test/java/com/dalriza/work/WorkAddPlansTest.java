/*
 * Tests creating a work plan from the work dashboard. It extends AppTest, not UserAppTest, so it
 * builds each activity with Robolectric from the intent the app started. The form is a list of
 * rows: patient, method, start time and end time. The patient comes from the archive search, the
 * method from a choice dialog and each time from wheel dialogs. Submit answers with a toast, and
 * the created plan is read back from the server. The form's controller is kept so @After can
 * destroy it.
 */
package com.dalriza.work;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.home.DoctorLogin;
import com.dalriza.record.activity.RecordHealthyArchiveSearchActivity;
import com.dalriza.testing.AppTest;
import com.dalriza.work.activity.WorkAddPlansActivity;
import com.dalriza.work.activity.WorkMainActivity;
import com.dalriza.work.bean.WorkMainPlansBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a work plan from the dashboard's "+": patient, follow-up method, start and end time and the content.
 */
public class WorkAddPlansTest extends AppTest {

    /**
     * Held so closeForm can take the form through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<WorkAddPlansActivity> controller;
    private WorkAddPlansActivity form;
    private RecyclerView rows;

    private void openFromDashboard() {
        WorkMainActivity dashboard = WorkMainTest.openFromHomeTab();
        ArrayList<View> add = new ArrayList<>();
        // The "+" is found by its content description, not by shown text.
        dashboard.getWindow().getDecorView().findViewsWithText(add, "添加计划", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkAddPlansActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WorkAddPlansActivity.class, intent).setup();
        form = controller.get();
        rows = form.findViewById(R.id.work_rlv_addScheme);
        // Waits until row 3 is bound, so all four rows exist as views before any is tapped.
        waitFor("the form rows", () -> rows.findViewHolderForAdapterPosition(3) != null);
    }

    private void tapRow(int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("row " + position, () -> true);
    }

    /** Row 0 opens the archive search as patient picker; a searched patient comes back to the form. */
    private void pickPatient(String name) {
        tapRow(0);
        Intent toPicker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordHealthyArchiveSearchActivity.class.getName(), toPicker.getComponent().getClassName());
        RecordHealthyArchiveSearchActivity picker = Robolectric.buildActivity(RecordHealthyArchiveSearchActivity.class, toPicker).setup().get();
        RecyclerView patients = picker.findViewById(com.dalriza.record.R.id.record_rlv_searchPatient);
        EditText keyword = ((DelEditView) picker.findViewById(com.dalriza.record.R.id.record_search_devSoul)).editText;
        keyword.setText(name);
        // The IME search action on the keyword field starts the search, as the keyboard's search
        // key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for exactly one result, bound as a view, so the click picks the searched patient.
        waitFor("the search result", () -> patients.getAdapter().getItemCount() == 1 && patients.findViewHolderForAdapterPosition(0) != null);
        patients.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a patient finishes the picker; the form's row is then checked to show the name.
        assertTrue(picker.isFinishing());
        waitFor("the patient row", () -> texts(rows.findViewHolderForAdapterPosition(0).itemView).contains(name));
    }

    private void pickMethod(int index) {
        tapRow(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView methods = dialog.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        // The choice list fills after the dialog opens, so the wait is for the row at this index.
        waitFor("the methods", () -> methods.findViewHolderForAdapterPosition(index) != null);
        methods.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Rows 2 and 3: the day the wheels open on (today), at the given hour. */
    private void pickTime(int row, int hour) {
        tapRow(row);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(com.dalriza.base.R.id.base_wheel_hour)).setCurrentItem(hour);
        ((WheelView) wheels.findViewById(com.dalriza.base.R.id.base_wheel_minute)).setCurrentItem(30);
        // Confirming the wheels writes the chosen time into the row; the minute is always 30.
        wheels.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
    }

    private String submit() {
        // Clearing earlier toasts makes the wait below see only the answer to this submit.
        ShadowToast.reset();
        form.findViewById(R.id.work_tv_create_note).performClick();
        waitFor("an answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The form listens on the app-wide patient channel while it lives: close it, as leaving it would. */
    @After
    public void closeForm() {
        // Destroying the form ends its listening on the patient channel before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aFilledFormCreatesThePlan() {
        DoctorLogin.login("13800000001");
        openFromDashboard();
        pickPatient("周淑珍");
        pickMethod(2);
        pickTime(2, 15);
        pickTime(3, 16);
        ((EditText) form.findViewById(R.id.work_et_create)).setText("复查血糖并指导饮食");
        // The counter shows the content's length over a limit of 200: the content is 9 characters.
        assertEquals("(9/200)", texts(form.findViewById(R.id.work_tv_recordCount)).get(0));
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("周淑珍", "电话随访")));

        assertEquals("创建成功", submit());
        assertTrue(form.isFinishing());
        WorkMainPlansBean.ElementBean plan = null;
        // Among the plans the server returns, picks the one with this content.
        for (WorkMainPlansBean.ElementBean p : WorkPlans.plansOf(null).getElements()) {
            if (p.getContent().equals("复查血糖并指导饮食")) plan = p;
        }
        assertEquals("50009", plan.getPatientUserId());
        assertEquals("周淑珍", plan.getPatientUserName());
        // Method index 2, the phone follow-up, is stored as PHONE.
        assertEquals("PHONE", plan.getType());
        // Start 15:30 and end 16:30 are one hour apart, which must equal WorkPlans.HOUR in
        // whatever unit the times use.
        assertEquals(WorkPlans.HOUR, Long.parseLong(plan.getEndTime()) - Long.parseLong(plan.getStartTime()));
        assertEquals("INITIATIVE", plan.getResource());
    }

    @Test
    public void theFormAsksForWhatIsMissingInOrder() {
        DoctorLogin.login("13800000001");
        openFromDashboard();
        // Each submit reports only the first field still missing, in row order, then the content.
        assertEquals("请选择用户", submit());
        pickPatient("周淑珍");
        assertEquals("请选择随访方式", submit());
        pickMethod(0);
        assertEquals("请选择开始时间", submit());
        pickTime(2, 11);
        assertEquals("请选择结束时间", submit());
        // An end of 10:30 before the 11:30 start passes the empty check but fails the order check;
        // 12:30 passes it.
        pickTime(3, 10);
        assertEquals("开始时间应小于结束时间", submit());
        pickTime(3, 12);
        assertEquals("请输入内容", submit());
        // No submit succeeded, so the form is still open.
        assertFalse(form.isFinishing());
    }
}
