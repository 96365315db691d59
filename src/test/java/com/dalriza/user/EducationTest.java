/*
 * Drives the health-education prescription screens end to end. The first test opens the doctor's
 * list from the me tab and creates a prescription by picking a patient and a template. It then
 * reloads the list, edits the content and opens the prescription read-only. The second test opens
 * one patient's list from the personal file and adds a prescription. It then signs in as a second
 * doctor and checks that the add button is hidden. Every helper follows one pattern: wait until
 * the row texts show the data, then tap or type.
 */
package com.dalriza.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserEducationCreateActivity;
import com.dalriza.user.activity.UserEducationPrescriptionActivity;
import com.dalriza.user.activity.UserEducationPrescriptionsPersonal;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Health-education prescriptions: the doctor's list, one patient's, create, edit and view. */
public class EducationTest extends UserAppTest {

    /**
     * Joins the texts of every child the list has laid out, in order; rows off screen are not
     * included, so a search here sees only what is drawn.
     */
    private static List<String> rowsText(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The create screen's rows, once the templates have arrived. */
    private static RecyclerView rows(UserEducationCreateActivity create) {
        RecyclerView rows = create.findViewById(R.id.user_rlv_swipe);
        // 运动 is one of the templates, so seeing it means the template list has loaded.
        waitFor("the templates", () -> rowsText(rows).contains("运动"));
        return rows;
    }

    /** Ticks a template and writes its content. */
    private static void prescribe(UserEducationCreateActivity create, String template, String content) {
        rows(create);
        // The content field exists only after a template is ticked, so it is waited for before
        // being looked up.
        click(create, template);
        waitFor("the template's row", () -> create.findViewById(R.id.user_tv_education_content) != null);
        EditText text = create.findViewById(R.id.user_tv_education_content);
        text.setText(content);
    }

    @Test
    public void doctorCreatesEditsAndViewsAPrescription() {
        signIn("13800000001");
        MainActivity main = MeTabTest.openMeTab();
        ((RecyclerView) main.findViewById(R.id.user_rlv_me_function)).getChildAt(0).performClick();
        UserEducationPrescriptionActivity list = next();
        RecyclerView prescriptions = list.findViewById(R.id.user_rlv_swipe);

        click(list, "新增处方");
        UserEducationCreateActivity create = next();
        RecyclerView rows = rows(create);
        // the patient, from the patient picker
        List<ArouteManualRecordBean> picked = new ArrayList<>();
        // The observer is added before the picker opens, so the patient posted on the patient
        // channel lands in picked.
        LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class).observeForever(picked::add);
        // The first row of the create screen opens the patient picker.
        rows.getChildAt(0).performClick();
        android.app.Activity picker = next();
        RecyclerView patients = picker.findViewById(com.dalriza.record.R.id.record_rlv_searchPatient);
        waitFor("the doctor's patients", () -> patients.getChildCount() > 0);
        patients.getChildAt(0).performClick();
        waitFor("the pick", () -> !picked.isEmpty());
        // The name is taken from the pick rather than fixed, so the later checks follow whichever
        // patient came first in the picker.
        String patient = picked.get(0).patientName;
        waitFor("the patient on the prescription", () -> rowsText(rows).contains(patient));

        prescribe(create, "饮食", "每日食盐不超过5克");
        click(create, "保存");
        waitFor("the save", create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The list is reloaded by a pull-down before the new row is looked for.
        pullDown(list.findViewById(R.id.user_srl_swipe));
        waitFor("the new prescription", () -> rowsText(prescriptions).contains("每日食盐不超过5克"));
        // The row shows the template followed by a colon, the picked patient and the signed-in
        // doctor.
        assertTrue(rowsText(prescriptions).containsAll(java.util.Arrays.asList("饮食:", patient, "王建国")));
        // the disease chips read 糖 and 高
        View row = prescriptions.getChildAt(0);
        assertEquals("糖", ((TextView) row.findViewById(R.id.user_iv_diseaseState).findViewById(R.id.base_tv_disease)).getText().toString());
        assertEquals("高", ((TextView) row.findViewById(R.id.user_iv_hypertensionState).findViewById(R.id.base_tv_disease)).getText().toString());

        click(list, "编辑");
        UserEducationCreateActivity edit = next();
        rows(edit);
        // In edit mode the content field comes back filled with the saved text, which is checked
        // before it is changed.
        waitFor("the saved content", () -> edit.findViewById(R.id.user_tv_education_content) != null);
        EditText content = edit.findViewById(R.id.user_tv_education_content);
        assertEquals("每日食盐不超过5克", content.getText().toString());
        content.setText("每日食盐不超过4克");
        click(edit, "保存");
        waitFor("the edit", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        pullDown(list.findViewById(R.id.user_srl_swipe));
        waitFor("the edited prescription", () -> rowsText(prescriptions).contains("每日食盐不超过4克"));
        click(list, "查看");
        UserEducationCreateActivity view = next();
        waitFor("the prescription", () -> rowsText((RecyclerView) view.findViewById(R.id.user_rlv_swipe)).contains("每日食盐不超过4克"));
        List<String> shown = texts(view.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("健康教育处方详情", "王建国", patient)));
        // The hidden save button marks this as the read-only view.
        assertEquals(View.GONE, view.findViewById(R.id.user_btn_save).getVisibility());
    }

    @Test
    public void patientsOwnListAddsForTheirDoctorOnly() {
        signIn("13800000001");
        // 张秀兰 (50001) is signed with 王建国
        RelativesTest.openFunction(RelativesTest.personalFile("50001", "张秀兰"), "健康教育处方");
        UserEducationPrescriptionsPersonal personal = next();
        // The add button becomes visible for the doctor this patient is signed with.
        waitFor("the add button", () -> personal.findViewById(R.id.user_btn_add).getVisibility() == View.VISIBLE);
        click(personal, "添加处方");
        UserEducationCreateActivity create = next();
        // The patient comes filled in from the personal file, so no picker is used here.
        waitFor("the patient", () -> rowsText(rows(create)).contains("张秀兰"));
        prescribe(create, "运动", "每天快走30分钟");
        click(create, "保存");
        waitFor("the save", create::isFinishing);
        pullDown(personal.findViewById(R.id.user_srl_swipe));
        RecyclerView list = personal.findViewById(R.id.user_rlv_swipe);
        waitFor("the patient's prescription", () -> rowsText(list).contains("每天快走30分钟"));

        // another doctor may read it but not add
        signIn("13800000002");
        RelativesTest.openFunction(RelativesTest.personalFile("50001", "张秀兰"), "健康教育处方");
        UserEducationPrescriptionsPersonal other = next();
        waitFor("the add button hidden", () -> other.findViewById(R.id.user_btn_add).getVisibility() == View.GONE);
    }
}
