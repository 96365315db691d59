/*
 * Creates a patient archive end to end through the three-step filing form reached from the archive
 * search, then reads the stored archive back as the JSON extra the personal file passes on. The
 * static helpers are shared with ArchiveModifyTest. step finds a step's fragment view, and type
 * and select write and read a row's text field and selection label. openNewForm runs a search that
 * yields no result, and toStepThree fills only the two required fields. The tests cover the
 * validation toasts, values kept across steps, a recreated form and the family-history screen.
 */
package com.dalriza.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordArchivesFamilyActivity;
import com.dalriza.record.activity.RecordBuildArchiveSearchActivity;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new archive through the form's three steps, from the record tab's archive search. */
public class ArchiveFormTest extends RecordTest {

    /** A step's fragment view, once the pager has shown it. */
    static View step(Activity filing, Class<? extends Fragment> type) {
        // Returns the first fragment of the type whose view exists; one the pager created without
        // a view yet is skipped, and no match at all fails the test.
        for (Fragment f : ((FragmentActivity) filing).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    static void type(RecyclerView list, int position, String text) {
        ((EditText) row(list, position).findViewById(R.id.record_provider_et_name)).setText(text);
    }

    /**
     * Reads the label of a row's selection field, where pickers and computed values put their
     * result.
     */
    static String select(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.record_provider_tv_select)).getText().toString();
    }

    /** The empty archive form, opened from the archive search's 去建立. */
    static RecordFilingActivity openNewForm() {
        login(PHONE);
        Activity main = startApp();
        recordTab(main).view(R.id.record_iv_manualBuildArchives).performClick();
        RecordBuildArchiveSearchActivity search = (RecordBuildArchiveSearchActivity) next(main);
        // The keyword matches nobody, which makes the result list show its build-archive entry.
        RecordTest.search(((DelEditView) search.findViewById(R.id.record_search_devSoul)).editText, "查无此人");
        RecyclerView result = search.findViewById(R.id.record_rlv_searchPatient);
        // The entry belongs to the empty result, not to a data row, so it is looked up by id in
        // the laid-out list rather than by position.
        waitFor("the empty result", () -> laidOut(result).findViewById(R.id.record_ll_addArchive) != null);
        result.findViewById(R.id.record_ll_addArchive).performClick();
        return (RecordFilingActivity) next(search);
    }

    /** A picture as the album hands it back. */
    static Uri picture() throws Exception {
        // The file sits in the app's cache directory and is overwritten on each call, so every
        // test hands back the same picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.base_ic_default_header);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aNewArchiveGoesThroughTheThreeStepsAndOpensThePersonalFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecordFilingActivity filing = openNewForm();
        assertTrue(texts(filing.getWindow().getDecorView()).contains("签约建档"));
        View one = step(filing, RecodeSetupArchiveOneFragment.class);
        RecyclerView list = one.findViewById(R.id.record_build_archive_rlv_baseInfo);
        // Step one has 18 rows; the assertions below rely on row 1 for name, 2 ID card, 3 phone, 4
        // photo, 5 region, 6 address, 7 height, 8 weight, 9 BMI and 16 marital status.
        waitFor("the basic rows", () -> rows(list) == 18);

        // the code's own messages for the required fields
        one.findViewById(R.id.record_btn_stepNext).performClick();
        // Name is checked before the ID card, so an empty form reports the name first and the ID
        // card only once a name is typed.
        assertEquals("请输入姓名", toast());
        type(list, 1, "钱多多");
        one.findViewById(R.id.record_btn_stepNext).performClick();
        assertEquals("请输入身份证号", toast());
        type(list, 2, "110101199005061234");
        // The phone is not required: toStepThree below gets past step one with name and ID card
        // only.
        type(list, 3, "13912345678");

        // photo from the album: compressed, uploaded through the AVATAR policy and the OSS client
        row(list, 4).performClick();
        chooseInDialog("相册");
        // The album choice starts ACTION_PICK for a result, which the test answers itself with the
        // copied picture's file Uri.
        ShadowActivity.IntentForResult pick = shadowOf(filing).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(filing).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        // The row's avatar view is polled until shown, since the photo does not appear within the
        // result call.
        waitFor("the uploaded photo", () -> row(list, 4).findViewById(R.id.record_iv_avatar).isShown());

        // region from the picker (its first province, city and district), height and weight give the BMI
        row(list, 5).performClick();
        // tv_sure is pressed without scrolling the picker, and the label joins the three levels
        // with 、.
        dialogView().findViewById(R.id.tv_sure).performClick();
        assertEquals("北京市、北京市、东城区", select(list, 5));
        type(list, 6, "和平里街道88号");
        type(list, 7, "170");
        type(list, 8, "65");
        // BMI is weight over height in metres squared: 65 / (1.70 × 1.70) = 65 / 2.89 ≈ 22.49,
        // shown as 22.5 once both rows hold numbers.
        assertEquals("22.5", select(list, 9));
        row(list, 16).performClick();
        chooseInDialog("已婚");
        assertEquals("已婚", select(list, 16));

        one.findViewById(R.id.record_btn_stepNext).performClick();
        View two = step(filing, RecodeSetupArchiveTwoFragment.class);
        RecyclerView habits = two.findViewById(R.id.record_build_archive_rlv_stepTwo);
        // Step two has 8 rows; row 2 comes back in the archive as weekMovement and row 5 as
        // daySalt.
        waitFor("the habit rows", () -> rows(habits) == 8);
        type(habits, 2, "4");
        // a cleared amount is not kept
        type(habits, 5, "5");
        // Emptying the field after typing 5 must drop the amount; the final archive check asserts
        // that no daySalt of 5 is stored.
        type(habits, 5, "");
        two.findViewById(R.id.record_btn_stepNext).performClick();

        View three = step(filing, RecodeSetupArchiveThreeFragment.class);
        RecyclerView health = three.findViewById(R.id.record_build_archive_rlv_stepThree);
        // Step three has 12 rows; row 0 is stored as fastingBloodGlucose.
        waitFor("the health rows", () -> rows(health) == 12);
        type(health, 0, "6.2");
        // back to step one and on again: every entered value is there, once
        three.findViewById(R.id.record_tv_pervious).performClick();
        step(filing, RecodeSetupArchiveTwoFragment.class).findViewById(R.id.record_tv_pervious).performClick();
        // The row count catches a step that adds its rows a second time when it is shown again.
        assertEquals(18, rows((RecyclerView) step(filing, RecodeSetupArchiveOneFragment.class).findViewById(R.id.record_build_archive_rlv_baseInfo)));
        step(filing, RecodeSetupArchiveOneFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        step(filing, RecodeSetupArchiveTwoFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        step(filing, RecodeSetupArchiveThreeFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        // Finishing marks the save as done; it is polled because it does not happen within the
        // click.
        waitFor("the new archive", filing::isFinishing);
        assertEquals("签约成功", toast());

        // The next intent started after the save must open the personal file.
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPersonalArchiveActivity.class.getName(), file.getComponent().getClassName());
        RecordPersonalArchiveActivity personal = (RecordPersonalArchiveActivity) launch(file);
        RecyclerView rows = personal.findViewById(R.id.record_personal_rlvSwiper);
        // Polled until the first row has loaded and shows the new patient's name.
        waitFor("the new patient's file", () -> rows(rows) > 0 && texts(row(rows, 0)).contains("钱多多"));
        assertTrue(texts(row(rows, 0)).contains("110101199005061234"));

        // the archive the server keeps comes back into the form
        row(rows, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        // The detail link carries the whole archive as the archivesMongo JSON string, so the
        // checks match serialized fragments such as "height":170.
        String archive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("archivesMongo");
        // area comes from the region picker, and avatarUrl only has to start with http, so the
        // uploaded address itself is not fixed.
        for (String kept : new String[]{"\"height\":170", "\"weight\":65", "\"marriageStatus\":\"MARRIED\"", "\"weekMovement\":4",
                "\"fastingBloodGlucose\":\"6.2\"", "\"area\":\"东城区\"", "\"avatarUrl\":\"http"}) {
            assertTrue(archive, archive.contains(kept));
        }
        assertFalse(archive, archive.contains("\"daySalt\":5"));
    }

    /** Fills step one's required name and ID card and goes on to step three, which it returns. */
    static View toStepThree(RecordFilingActivity filing, String name, String idCard) {
        View one = step(filing, RecodeSetupArchiveOneFragment.class);
        RecyclerView list = one.findViewById(R.id.record_build_archive_rlv_baseInfo);
        waitFor("the basic rows", () -> rows(list) == 18);
        type(list, 1, name);
        type(list, 2, idCard);
        one.findViewById(R.id.record_btn_stepNext).performClick();
        // Step two has no required fields, so its next button is pressed right away.
        step(filing, RecodeSetupArchiveTwoFragment.class).findViewById(R.id.record_btn_stepNext).performClick();
        return step(filing, RecodeSetupArchiveThreeFragment.class);
    }

    @Test
    public void aFormTheSystemRebuildsStillSaves() {
        // recreate rebuilds the form before any input, and the rest of the test runs on the
        // returned instance, which is the one that must save and finish.
        RecordFilingActivity filing = recreate(openNewForm());
        toStepThree(filing, "周小安", "110101199203040011").findViewById(R.id.record_btn_stepNext).performClick();
        waitFor("the new archive", filing::isFinishing);
        assertEquals("签约成功", toast());
    }

    @Test
    public void theFamilyHistoryIsSavedAndReadBackByStepThree() {
        RecordFilingActivity filing = openNewForm();
        View three = toStepThree(filing, "孙小美", "11010119880808202X");
        RecyclerView health = three.findViewById(R.id.record_build_archive_rlv_stepThree);
        waitFor("the health rows", () -> rows(health) == 12);

        // Row 7 of step three opens the family-history screen.
        row(health, 7).performClick();
        RecordArchivesFamilyActivity family = (RecordArchivesFamilyActivity) next(filing);
        family.findViewById(R.id.record_btn_add).performClick();
        // Saving with no disease chosen for any relative is refused with this toast.
        assertEquals("请选择对应家族史疾病", toast());
        RecyclerView relatives = family.findViewById(R.id.record_rlv_swipe);
        row(relatives, 0).performClick();
        chooseInDialog("高血压");
        chooseInDialog("糖尿病");
        dialogView().findViewById(R.id.base_tv_sure).performClick();
        // Diseases chosen in one dialog are joined with a comma in the order they were picked.
        assertEquals("高血压,糖尿病", ((TextView) row(relatives, 0).findViewById(R.id.record_provider_tv_select)).getText().toString());
        // Row 2 gets a disease, then is reopened and confirmed without a choice; the test expects
        // its stored list to end up empty.
        row(relatives, 2).performClick();
        chooseInDialog("糖尿病");
        dialogView().findViewById(R.id.base_tv_sure).performClick();
        row(relatives, 2).performClick();
        dialogView().findViewById(R.id.base_tv_sure).performClick();
        family.findViewById(R.id.record_btn_add).performClick();
        // With a disease set, the same add button saves and closes the screen.
        assertTrue(family.isFinishing());

        backTo(filing);
        three.findViewById(R.id.record_btn_stepNext).performClick();
        waitFor("the new archive", filing::isFinishing);
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecordPersonalArchiveActivity personal = (RecordPersonalArchiveActivity) launch(file);
        RecyclerView rows = personal.findViewById(R.id.record_personal_rlvSwiper);
        waitFor("the file", () -> rows(rows) > 0);
        row(rows, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        String archive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("archivesMongo");
        // Row 0's choices are stored under father as enum names, in the order they were picked.
        assertTrue(archive, archive.contains("\"father\":[\"HIGH_BLOOD\",\"DIABETES\"]"));
        assertFalse("a child's diseases, confirmed again with none chosen, stay stored: " + archive, archive.contains("\"child\":[\""));
    }
}
