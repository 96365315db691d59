/*
 * Walks the follow-up form through its entry points: the record tab's per-patient button, the
 * record list's add button with the patient picker, editing a saved record from its status, and a
 * pending work plan, plus the read-only view of a finished plan's record. Each path fills the
 * base-info and behaviour lists, adds the diabetes sub-record in its own activity and saves, then
 * reads the result back from the server by patient id. The last test saves after each missing or
 * wrong field and checks the toast. Row-level helpers inherited from FollowTest find rows by their
 * labels.
 */
package com.galnelor.follow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.record.fragment.RecodeMainFragment;
import com.galnelor.follow.activity.AddFollowDiabetesRecordActivity;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The follow form (/follow/addFollow) in its five modes, and the rules its save rests on. */
public class FollowFormTest extends FollowTest {

    @Test
    public void newRecordForAPatientOfTheRecordTabIsSavedWithItsDiabetesPart() {
        Activity form = addFromRecordTab("徐红霞");
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        // Coming from the record tab, the patient, the id number and the doctor are already filled
        // from the chosen row.
        assertEquals("徐红霞", value(base, "选择用户"));
        assertEquals("110101195911111100", value(base, "身份证号"));
        assertEquals("王建国", value(base, "服务医生"));

        fillBaseInfo(base, "电话随访");
        fillBehaviour(form, "复诊血糖控制良好");
        addDiabetesPart(form);
        tap(form.getWindow().getDecorView(), "保存");
        waitForSave(form);
        assertEquals("添加随访记录成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = latest("50011");
        // content holds the behaviour list's remark, and type the chosen visit type as its code:
        // 电话随访 is saved as PHONE.
        assertEquals("复诊血糖控制良好", saved.get("content").getAsString());
        assertEquals("PHONE", saved.get("type").getAsString());
        JsonObject record = get("/doctor/follow/" + saved.get("id").getAsString());
        // The full record by id keeps the base-info weight, and under followDiabetesMongo the
        // diabetes part, where 135 is the 收缩压 value typed in addDiabetesPart.
        assertEquals("70", record.get("nowWeight").getAsString());
        assertEquals("135", record.getAsJsonObject("followDiabetesMongo").get("shrinkHighPressure").getAsString());
    }

    @Test
    public void newRecordTakesThePatientFromThePicker() {
        // The list's add button presets no patient, so the form is expanded and the patient comes
        // from the picker.
        Activity list = homeFunction(startApp(), "随访记录");
        tap(list.getWindow().getDecorView(), "添加随访");
        Activity form = next();
        expand(form);
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        tap(base, "选择用户");
        Activity picker = next();
        DelEditView search = picker.findViewById(com.dalriza.record.R.id.record_search_devSoul);
        search.editText.setText("周淑珍");
        // The query is submitted as the keyboard's search action would submit it.
        search.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = picker.findViewById(com.dalriza.record.R.id.record_rlv_searchPatient);
        // Exactly one result holding the name is required, so clicking the first child picks that
        // patient.
        waitFor("the search result", () -> found.getAdapter().getItemCount() == 1 && texts(found).contains("周淑珍"));
        found.getChildAt(0).performClick();
        // The pick returns to the form asynchronously; the id number then comes from the picked
        // patient.
        waitFor("the pick", () -> "周淑珍".equals(value(base, "选择用户")));
        assertEquals("110101196509091088", value(base, "身份证号"));

        fillBaseInfo(base, "门诊随访");
        fillBehaviour(form, "初次随访");
        addDiabetesPart(form);
        tap(form.getWindow().getDecorView(), "保存");
        waitForSave(form);
        assertEquals("初次随访", latest("50009").get("content").getAsString());
    }

    @Test
    public void editShowsTheLoadedRecordAndKeepsItsDiabetesPart() {
        // The record is saved over the API, with smoking, drinking and mentality fields added so
        // the edit form's behaviour list can be checked.
        Map<String, Object> body = follow("50005", "OUTPATIENT", "初诊", System.currentTimeMillis());
        body.put("daySmoking", "5");
        body.put("daySmokingSuggest", "2");
        body.put("dayDrink", "3");
        body.put("dayDrinkSuggest", "1");
        body.put("adjustMentality", "GOOD");
        saveFollow(body);
        // The id is kept to compare with the followId the edit form receives.
        String id = latest("50005").get("id").getAsString();

        // the doctor's latest record, first in the list; its status opens it for editing
        Activity list = homeFunction(startApp(), "随访记录");
        RecyclerView rows = list.findViewById(R.id.follow_rlv_allPlanChild);
        waitFor("the list", () -> texts(rows).contains("初诊"));
        // Row 0 is the newest record, the one just saved; its status control opens it for editing.
        rows.getChildAt(0).findViewById(R.id.follow_tv_patientStatus).performClick();
        Activity form = next();
        assertEquals(id, form.getIntent().getStringExtra("followId"));
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        RecyclerView behaviour = form.findViewById(R.id.follow_rlv_expandBehavior);
        // Both lists fill only after the record loads, so the wait needs the base list visible and
        // the behaviour list non-empty.
        waitFor("the record", () -> base.getVisibility() == View.VISIBLE && behaviour.getAdapter().getItemCount() > 0);
        assertTrue(texts(form.getWindow().getDecorView()).contains("修改随访记录"));
        assertEquals("陈玉梅", value(base, "选择用户"));
        // Stored codes are shown in Chinese: OUTPATIENT as 门诊随访 here, GOOD as 良好 below.
        assertEquals("门诊随访", value(base, "随访方式（单选）"));
        assertEquals("70", value(base, "本次体重"));
        assertEquals("5", value(behaviour, "日吸烟量"));
        assertEquals("2", value(behaviour, "日吸烟量建议"));
        assertEquals("3", value(behaviour, "日饮酒量"));
        assertEquals("1", value(behaviour, "日饮酒量建议"));
        assertEquals("良好", value(behaviour, "心理调整（单选）"));

        // Only the remark changes; the checks after saving show the other behaviour fields and the
        // nested diabetes reading survive the update.
        type(behaviour, "随访备注", "复查后调整用药");
        tap(form.getWindow().getDecorView(), "确定修改");
        waitForSave(form);
        assertEquals("修改随访记录成功", ShadowToast.getTextOfLatestToast());

        JsonObject record = get("/doctor/follow/" + id);
        assertEquals("复查后调整用药", record.get("content").getAsString());
        assertEquals("1", record.get("dayDrinkSuggest").getAsString());
        assertEquals("5", record.get("daySmoking").getAsString());
        assertEquals("130", record.getAsJsonObject("followDiabetesMongo").get("shrinkHighPressure").getAsString());
    }

    @Test
    public void aPendingPlanIsCompletedByARecordThenShownReadOnly() {
        // A family-visit plan that began an hour ago and ends in an hour, so it is current and
        // pending when the dashboard opens.
        long now = System.currentTimeMillis();
        Map<String, String> plan = new HashMap<>();
        plan.put("patientUserId", "50008");
        plan.put("type", "FAMILY");
        plan.put("startTime", String.valueOf(now - 3600_000L));
        plan.put("endTime", String.valueOf(now + 3600_000L));
        plan.put("content", "上门复查血压");
        // Posted on the same endpoint WorkPlans.ownPlan uses.
        call(EasyHttp.post("/doctor/task").requestBody(json(plan)), new Answer<Object>() {
        });

        Activity main = startApp();
        Activity plans = homeFunction(main, "工作计划");
        RecyclerView list = plans.findViewById(com.dalriza.work.R.id.work_activity_main_rlv_plans);
        waitFor("the plan", () -> texts(list).contains("上门复查血压"));
        // The status control on the plan's row opens the form in mode 3, with patient and visit
        // type taken from the plan.
        row(list, "上门复查血压").findViewById(com.dalriza.work.R.id.work_main_tv_taskStatus).performClick();
        Activity form = next();
        assertEquals(3, form.getIntent().getIntExtra("followMode", -1));
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        waitFor("the plan's data", () -> base.getVisibility() == View.VISIBLE);
        assertEquals("黄海涛", value(base, "选择用户"));
        assertEquals("家庭随访", value(base, "随访方式（单选）"));
        // the plan ends in an hour: the visit ends now
        pickTime(base, "随访结束日期", 100);
        // The plan supplies type and start, so end time, weight and height, the behaviour list and
        // the diabetes part are all the save needs.
        type(base, "本次体重", "72");
        type(base, "本次身高", "170");
        fillBehaviour(form, "血压控制可");
        addDiabetesPart(form);
        tap(form.getWindow().getDecorView(), "保存");
        waitForSave(form);

        JsonObject record = latest("50008");
        assertEquals("血压控制可", record.get("content").getAsString());
        JsonObject task = null;
        // The plan is found by content among finished tasks; its followId must equal the new
        // record's id. If nothing matches, task stays null and the check throws.
        for (com.google.gson.JsonElement t : get("/doctor/task?status=FINISH").getAsJsonArray("elements")) {
            if (t.getAsJsonObject().get("content").getAsString().equals("上门复查血压")) task = t.getAsJsonObject();
        }
        assertEquals(record.get("id").getAsString(), task.get("followId").getAsString());

        // Opening the dashboard again from the same main activity reloads the plans, which now
        // show as finished.
        Activity again = homeFunction(main, "工作计划");
        RecyclerView done = again.findViewById(com.dalriza.work.R.id.work_activity_main_rlv_plans);
        waitFor("the finished plan", () -> texts(done).contains("已完成"));
        tap(done, "已完成");
        // A finished plan opens its record read-only: detail title, values shown, no save button,
        // disabled inputs.
        Activity view = next();
        RecyclerView shown = view.findViewById(R.id.follow_rlv_expandBaseInfo);
        waitFor("the record", () -> shown.getVisibility() == View.VISIBLE);
        assertTrue(texts(view.getWindow().getDecorView()).contains("查看详情"));
        assertEquals("72", value(shown, "本次体重"));
        assertEquals("血压控制可", value(view.findViewById(R.id.follow_rlv_expandBehavior), "随访备注"));
        assertEquals(View.GONE, view.findViewById(R.id.follow_btn_save).getVisibility());
        assertFalse(find(row(shown, "本次体重"), EditText.class).isEnabled());
        tap(shown, "随访方式（单选）");
        // Passes when no dialog was ever shown or the latest is closed, so tapping the type row
        // must open no picker.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveChecksTheRequiredFieldsTheTimesAndASubRecord() {
        // Each refused save shows the first failing rule, so fields are filled one at a time in
        // the order the form checks them: type, start time, weight, start before end, end not
        // after now, user status, and the diabetes part last.
        Activity form = addFromRecordTab("孙德明");
        View screen = form.getWindow().getDecorView();
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);

        assertSaveRefused(screen, "请选择随访方式");
        tap(base, "随访方式（单选）");
        tapInDialog("门诊随访");
        assertSaveRefused(screen, "请选择开始时间");
        pickTime(base, "随访开始日期", 100);
        pickTime(base, "随访结束日期", 100);
        assertSaveRefused(screen, "请输入体重");
        type(base, "本次体重", "60");
        type(base, "本次身高", "160");
        // The times picked above fail the start-before-end check; moving the end one step later
        // then fails the end-not-after-now check.
        assertSaveRefused(screen, "随访开始时间不能大于结束时间");
        pickTime(base, "随访结束日期", 101);
        assertSaveRefused(screen, "随访结束时间不能大于当前时间");
        // Start moved earlier and end back, so both time rules pass.
        pickTime(base, "随访开始日期", 99);
        pickTime(base, "随访结束日期", 100);
        assertSaveRefused(screen, "请选择用户状态");
        fillBehaviour(form, "门诊复查");
        assertSaveRefused(screen, "还未添加随访,不可保存");
        // No refused save reached the server: the patient's history stays empty.
        assertEquals(0, get("/doctor/follow/50012/patientFollow").getAsJsonArray("elements").size());
    }

    private static void assertSaveRefused(View screen, String toast) {
        // Each refused save must raise a fresh toast; otherwise the previous toast would be
        // compared again.
        tap(screen, "保存");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The patient's latest record as the history lists it. */
    private static JsonObject latest(String patientUserId) {
        // Takes element 0 as the newest; it throws if the patient has no record yet.
        return get("/doctor/follow/" + patientUserId + "/patientFollow").getAsJsonArray("elements").get(0).getAsJsonObject();
    }

    /** Opens the form from the record tab's 添加随访 on a patient's row (mode 2) and expands its two lists. */
    private static Activity addFromRecordTab(String name) {
        Activity main = startApp();
        View record = tab(main, RecodeMainFragment.class).getView();
        RecyclerView patients = record.findViewById(com.dalriza.record.R.id.rlv_swipe);
        ((DelEditView) record.findViewById(com.dalriza.record.R.id.record_et_search)).editText.setText(name);
        // Exactly one adapter item and one child holding the name, so the button clicked is on
        // that patient's row.
        waitFor("the patient", () -> patients.getAdapter().getItemCount() == 1 && patients.getChildCount() == 1
                && texts(patients.getChildAt(0)).contains(name));
        patients.getChildAt(0).findViewById(com.dalriza.record.R.id.record_tv_addFollow).performClick();
        Activity form = next();
        // The record tab opens the form in mode 2.
        assertEquals(2, form.getIntent().getIntExtra("followMode", -1));
        expand(form);
        return form;
    }

    private static void expand(Activity form) {
        // Tapping the two headings opens the base-info and behaviour lists, whose rows the fill
        // helpers look up by label.
        tap(form.getWindow().getDecorView(), "基本信息");
        tap(form.getWindow().getDecorView(), "生活方式指导");
    }

    /** The type, a start a year back, the end now, weight and height. */
    private static void fillBaseInfo(RecyclerView base, String type) {
        tap(base, "随访方式（单选）");
        tapInDialog(type);
        assertEquals(type, value(base, "随访方式（单选）"));
        pickTime(base, "随访开始日期", 99);
        pickTime(base, "随访结束日期", 100);
        type(base, "本次体重", "70");
        type(base, "本次身高", "175");
        // BMI from 70 kg and 175 cm: 70 / 1.75² = 70 / 3.0625 ≈ 22.857, shown with one decimal as
        // 22.9.
        assertEquals("22.9", value(base, "BMI"));
    }

    /** The user status (良好) and the remark. */
    private static void fillBehaviour(Activity form, String remark) {
        RecyclerView behaviour = form.findViewById(R.id.follow_rlv_expandBehavior);
        tap(behaviour, "用户状态（单选）");
        tapInDialog("良好");
        type(behaviour, "随访备注", remark);
    }

    /** Opens the diabetes part from its icon, fills the required readings and saves it as the draft. */
    private static void addDiabetesPart(Activity form) {
        // The diabetes icon starts a separate activity, picked up by next().
        form.findViewById(R.id.follow_iv_funDiabetes).performClick();
        Activity diabetes = next();
        assertEquals(AddFollowDiabetesRecordActivity.class, diabetes.getClass());
        RecyclerView rows = diabetes.findViewById(R.id.follow_rlv_swipe);
        type(rows, "收缩压", "135");
        type(rows, "舒张压", "88");
        type(rows, "空腹血糖", "6.5");
        tap(diabetes.getWindow().getDecorView(), "保存");
        // The sub-record save ends its activity at once, with no server call to wait for.
        assertTrue(diabetes.isFinishing());
    }
}
