package com.galnelor.follow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.FollowVO;
import com.dalriza.base.utils.JsonUtils;
import com.galnelor.follow.activity.AddFollowDiabetesRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the follow form (/follow/addFollow) in its modes, and the rules its save rests on. */
public class FollowFormTest extends FollowTest {

    @Test
    public void newRecordForAPatientWithItsDiabetesPartIsSaved() {
        Activity form = openForPatient("50011");
        View screen = form.getWindow().getDecorView();
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        assertEquals("孙丽华", value(base, "选择用户"));
        assertEquals("110101196505050000", value(base, "身份证号"));
        assertEquals("王建国", value(base, "服务医生"));

        fillBaseInfo(form, base);
        fillBehaviour(form, "复诊血糖控制良好");

        form.findViewById(R.id.follow_iv_funDiabetes).performClick();
        Activity diabetes = next();
        assertEquals(AddFollowDiabetesRecordActivity.class, diabetes.getClass());
        RecyclerView rows = diabetes.findViewById(R.id.follow_rlv_swipe);
        type(rows, "收缩压", "135");
        type(rows, "舒张压", "88");
        type(rows, "空腹血糖", "6.5");
        tap(diabetes.getWindow().getDecorView(), "保存");
        assertTrue(diabetes.isFinishing());

        tap(screen, "保存");
        waitFor("the save", form::isFinishing);
        assertEquals("添加随访记录成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = get("/doctor/follow/50011/patientFollow").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals("复诊血糖控制良好", saved.get("content").getAsString());
        assertEquals("PHONE", saved.get("type").getAsString());
        JsonObject record = get("/doctor/follow/" + saved.get("id").getAsString());
        assertEquals("70", record.get("nowWeight").getAsString());
        assertEquals("135", record.getAsJsonObject("followDiabetesMongo").get("shrinkHighPressure").getAsString());
        assertEquals("6.5", record.getAsJsonObject("followDiabetesMongo").get("fastingBloodGlucose").getAsString());
    }

    @Test
    public void editShowsTheLoadedRecordAndKeepsItsDiabetesPart() {
        Map<String, Object> body = follow("50005", "OUTPATIENT", "初诊", System.currentTimeMillis() - 3600_000L);
        body.put("daySmoking", "5");
        body.put("daySmokingSuggest", "2");
        body.put("dayDrink", "3");
        body.put("dayDrinkSuggest", "1");
        body.put("adjustMentality", "GOOD");
        saveFollow(body);
        String id = get("/doctor/follow/50005/patientFollow").getAsJsonArray("elements").get(0).getAsJsonObject().get("id").getAsString();

        Activity form = route("/follow/addFollow", c -> c.withInt("followMode", 1).withString("followId", id));
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        RecyclerView behaviour = form.findViewById(R.id.follow_rlv_expandBehavior);
        waitFor("the record", () -> base.getVisibility() == View.VISIBLE && behaviour.getAdapter().getItemCount() > 0);
        assertEquals("门诊随访", value(base, "随访方式（单选）"));
        assertEquals("70", value(base, "本次体重"));
        assertEquals("5", value(behaviour, "日吸烟量"));
        assertEquals("2", value(behaviour, "日吸烟量建议"));
        assertEquals("3", value(behaviour, "日饮酒量"));
        assertEquals("1", value(behaviour, "日饮酒量建议"));
        assertEquals("良好", value(behaviour, "心理调整（单选）"));

        type(behaviour, "随访备注", "复查后调整用药");
        tap(form.getWindow().getDecorView(), "确定修改");
        waitFor("the save", form::isFinishing);
        assertEquals("修改随访记录成功", ShadowToast.getTextOfLatestToast());

        JsonObject record = get("/doctor/follow/" + id);
        assertEquals("复查后调整用药", record.get("content").getAsString());
        assertEquals("1", record.get("dayDrinkSuggest").getAsString());
        assertEquals("5", record.get("daySmoking").getAsString());
        assertEquals("130", record.getAsJsonObject("followDiabetesMongo").get("shrinkHighPressure").getAsString());
    }

    @Test
    public void viewShowsAFinishedPlansRecordReadOnly() {
        saveFollow(follow("50006", "VIDEO", "视频随访已完成", System.currentTimeMillis() - 3600_000L));
        String id = get("/doctor/follow/50006/patientFollow").getAsJsonArray("elements").get(0).getAsJsonObject().get("id").getAsString();
        FollowVO plan = new FollowVO();
        plan.setFollowId(id);

        Activity form = route("/follow/addFollow", c -> c.withInt("followMode", 4).withString("workFollowData", JsonUtils.serialize(plan)));
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        waitFor("the record", () -> base.getVisibility() == View.VISIBLE);
        assertTrue(texts(form.getWindow().getDecorView()).contains("查看详情"));
        assertEquals("视频随访", value(base, "随访方式（单选）"));
        assertEquals(View.GONE, form.findViewById(R.id.follow_btn_save).getVisibility());
        assertFalse(find(row(base, "本次体重"), EditText.class).isEnabled());
        tap(base, "随访方式（单选）");
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveChecksTheRequiredFieldsTheTimesAndASubRecord() {
        Activity form = openForPatient("50012");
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
        assertSaveRefused(screen, "随访开始时间不能大于结束时间");
        pickTime(base, "随访结束日期", 101);
        assertSaveRefused(screen, "随访结束时间不能大于当前时间");
        pickTime(base, "随访开始日期", 99);
        pickTime(base, "随访结束日期", 100);
        assertSaveRefused(screen, "请选择用户状态");
        fillBehaviour(form, "门诊复查");
        assertSaveRefused(screen, "还未添加随访,不可保存");
        assertEquals(0, get("/doctor/follow/50012/patientFollow").getAsJsonArray("elements").size());
    }

    private static void assertSaveRefused(View screen, String toast) {
        tap(screen, "保存");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the form as a patient's history does (mode 2) and expands its two lists. */
    private static Activity openForPatient(String patientUserId) {
        Activity form = route("/follow/addFollow", c -> c.withInt("followMode", 2).withString("patientUserId", patientUserId)
                .withString("patientUserName", "孙丽华").withString("patientIdCard", "110101196505050000"));
        tap(form.getWindow().getDecorView(), "基本信息");
        tap(form.getWindow().getDecorView(), "生活方式指导");
        return form;
    }

    /** The type (电话随访), a start a year back, the end now, weight and height. */
    private static void fillBaseInfo(Activity form, RecyclerView base) {
        tap(base, "随访方式（单选）");
        tapInDialog("电话随访");
        assertEquals("电话随访", value(base, "随访方式（单选）"));
        pickTime(base, "随访开始日期", 99);
        pickTime(base, "随访结束日期", 100);
        type(base, "本次体重", "70");
        type(base, "本次身高", "175");
        assertEquals("22.9", value(base, "BMI"));
    }

    /** The user status (良好) and the remark. */
    private static void fillBehaviour(Activity form, String remark) {
        RecyclerView behaviour = form.findViewById(R.id.follow_rlv_expandBehavior);
        tap(behaviour, "用户状态（单选）");
        tapInDialog("良好");
        type(behaviour, "随访备注", remark);
    }

}
