/*
 * Drives the follow form's diabetes and hypertension sub-screens. It fills and saves each one,
 * then reopens it to check that the draft was kept. It then fills the main form's base-info and
 * behaviour lists and saves the whole form. Reading the stored record back from the server, it
 * checks that both parts arrived, with the chosen labels turned into the server's codes. choose
 * ticks options in the multiple-choice dialog that is on top.
 */
package com.galnelor.follow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.galnelor.follow.activity.AddFollowDiabetesRecordActivity;
import com.galnelor.follow.activity.AddFollowHighBloodRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The diabetes (/follow/addDiabetesFollow) and hypertension (/follow/addHighBlood) parts of the form. */
public class FollowSubFormTest extends FollowTest {

    @Test
    public void bothPartsAreDraftedReadBackAndSentWithTheForm() {
        // The extras are the ones the history screen's add button hands over: mode 2 and the
        // patient's id, name and ID card.
        Activity form = route("/follow/addFollow", c -> c.withInt("followMode", 2).withString("patientUserId", "50007")
                .withString("patientUserName", "周建华").withString("patientIdCard", "110101195808080000"));

        form.findViewById(R.id.follow_iv_funDiabetes).performClick();
        Activity diabetes = next();
        assertEquals(AddFollowDiabetesRecordActivity.class, diabetes.getClass());
        RecyclerView rows = diabetes.findViewById(R.id.follow_rlv_swipe);
        tap(rows, "症状（多选）");
        choose("多饮", "多尿");
        tap(rows, "服药依从性（单选）");
        tapInDialog("规律服药");
        type(rows, "收缩压", "142");
        type(rows, "舒张压", "90");
        type(rows, "空腹血糖", "7.1");
        type(rows, "糖化血红蛋白", "6.5");
        type(rows, "其他辅助检查", "尿常规");
        // Clearing a field after typing in it checks that the draft keeps the empty value, not
        // 尿常规; the read-back below expects "".
        type(rows, "其他辅助检查", "");
        tap(diabetes.getWindow().getDecorView(), "保存");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The draft is kept in MMKV under add_follow_diabetes, and the empty default means nothing
        // was stored.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes", "").isEmpty());

        // reopened, the part shows the draft
        form.findViewById(R.id.follow_iv_funDiabetes).performClick();
        RecyclerView again = next().findViewById(R.id.follow_rlv_swipe);
        // Several choices come back joined by ";".
        assertEquals("多饮;多尿", value(again, "症状（多选）"));
        assertEquals("规律服药", value(again, "服药依从性（单选）"));
        assertEquals("142", value(again, "收缩压"));
        assertEquals("6.5", value(again, "糖化血红蛋白"));
        assertEquals("", value(again, "其他辅助检查"));

        form.findViewById(R.id.follow_iv_funHighBlood).performClick();
        Activity highBlood = next();
        assertEquals(AddFollowHighBloodRecordActivity.class, highBlood.getClass());
        RecyclerView hb = highBlood.findViewById(R.id.follow_rlv_swipe);
        // An empty hypertension part is refused with a toast asking for the systolic pressure, and
        // the screen stays open.
        tap(highBlood.getWindow().getDecorView(), "保存");
        assertEquals("请输入收缩压", ShadowToast.getTextOfLatestToast());
        assertFalse(highBlood.isFinishing());
        tap(hb, "症状（多选）");
        choose("头痛头晕");
        type(hb, "收缩压", "150");
        type(hb, "舒张压", "95");
        tap(highBlood.getWindow().getDecorView(), "保存");
        assertTrue(highBlood.isFinishing());
        form.findViewById(R.id.follow_iv_funHighBlood).performClick();
        RecyclerView hbAgain = next().findViewById(R.id.follow_rlv_swipe);
        assertEquals("头痛头晕", value(hbAgain, "症状（多选）"));
        assertEquals("150", value(hbAgain, "收缩压"));

        tap(form.getWindow().getDecorView(), "基本信息");
        tap(form.getWindow().getDecorView(), "生活方式指导");
        RecyclerView base = form.findViewById(R.id.follow_rlv_expandBaseInfo);
        tap(base, "随访方式（单选）");
        tapInDialog("家庭随访");
        // A year index of 100 is this year, so the start falls in last year (99) and the end in
        // this year (100), keeping start before end.
        pickTime(base, "随访开始日期", 99);
        pickTime(base, "随访结束日期", 100);
        type(base, "本次体重", "66");
        type(base, "本次身高", "168");
        RecyclerView behaviour = form.findViewById(R.id.follow_rlv_expandBehavior);
        tap(behaviour, "用户状态（单选）");
        tapInDialog("轻微");
        type(behaviour, "随访备注", "血压偏高，调整饮食");
        tap(form.getWindow().getDecorView(), "保存");
        // If the form stays open, this fails with the latest toast and a dump of the screen.
        waitForSave(form);

        // Takes the id from the first element of patient 50007's page, then fetches that full
        // record.
        String id = get("/doctor/follow/50007/patientFollow").getAsJsonArray("elements").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject record = get("/doctor/follow/" + id);
        JsonObject d = record.getAsJsonObject("followDiabetesMongo");
        // The labels reach the server as codes: 多饮 and 多尿 become POLYDIPSIA and POLYURIA, and 规律服药
        // becomes LAW. Comparing the array's toString also checks their order.
        assertEquals("[\"POLYDIPSIA\",\"POLYURIA\"]", d.get("symptomTypes").toString());
        assertEquals("LAW", d.get("medicationStatus").getAsString());
        assertEquals("6.5", d.get("glycosylatedHemoglobin").getAsString());
        JsonObject b = record.getAsJsonObject("followBloodMongo");
        assertEquals("[\"HEADACHE_DIZZINESS\"]", b.get("symptomTypes").toString());
        // The hypertension part carries its systolic pressure in shrinkHighPressure, the same
        // field name the seed helper uses in the diabetes part.
        assertEquals("150", b.get("shrinkHighPressure").getAsString());
    }

    /** Marks these labels "有" in the multiple-choice dialog on top and confirms. */
    private static void choose(String... labels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        for (String label : labels) {
            // row scrolls the option list until the label shows, so options below the fold are
            // found too.
            View option = row(options, label);
            ((RadioButton) option.findViewById(com.dalriza.base.R.id.base_rb_have)).setChecked(true);
        }
        // Ticks take effect only when the dialog's confirm button is pressed; the always-true wait
        // that follows is the same call launch uses to let the screen settle.
        dialog.findViewById(com.dalriza.base.R.id.base_tv_sure).performClick();
        waitFor("the choice", () -> true);
    }
}
