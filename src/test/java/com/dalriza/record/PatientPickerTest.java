/*
 * Checks the patient picker that is opened by route with SearchModel 2. A search narrows the
 * doctor's patients, and clicking a row posts that patient on the LiveDatabus "patient" channel
 * and finishes the picker. The first test registers its observer before the picker opens so the
 * posted patient is captured. The second test checks that a name outside the doctor's patients
 * gives the empty view and no rows.
 */
package com.dalriza.record;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordHealthyArchiveSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient picker that work plans, follow-ups and prescriptions open with SearchModel 2; the pick goes
 * back to the asking screen through LiveDatabus "patient".
 */
public class PatientPickerTest extends RecordTest {

    private RecordHealthyArchiveSearchActivity open() {
        login(PHONE);
        startApp();
        ARouter.getInstance().build("/archive/HealthyArchive").withInt("SearchModel", 2).navigation();
        return (RecordHealthyArchiveSearchActivity) launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSearchedPatientIsHandedBackThroughThePatientBus() {
        List<ArouteManualRecordBean> picked = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the test itself can collect what the picker
        // posts.
        LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class).observeForever(picked::add);
        RecordHealthyArchiveSearchActivity picker = open();
        RecyclerView list = picker.findViewById(R.id.record_rlv_searchPatient);
        // 20 rows is the first page of the doctor's patients; searching before it loads could race
        // the first load.
        waitFor("the doctor's patients", () -> rows(list) == 20);

        search(((DelEditView) picker.findViewById(R.id.record_search_devSoul)).editText, "周淑珍");
        waitFor("the search result", () -> rows(list) == 1);
        row(list, 0).performClick();
        waitFor("the pick", () -> !picked.isEmpty());
        // The newest value in the list is the one checked, with its id, name and card number.
        assertEquals("50009", picked.get(picked.size() - 1).patientId);
        assertEquals("周淑珍", picked.get(picked.size() - 1).patientName);
        assertEquals("110101196509091088", picked.get(picked.size() - 1).idCard);
        // Picking also finishes the picker, handing control back to the asking screen.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anotherDoctorsPatientIsNotOffered() {
        RecordHealthyArchiveSearchActivity picker = open();
        RecyclerView list = picker.findViewById(R.id.record_rlv_searchPatient);
        waitFor("the doctor's patients", () -> rows(list) == 20);
        search(((DelEditView) picker.findViewById(R.id.record_search_devSoul)).editText, "郑金凤");
        // The empty placeholder is looked up among the laid-out views, since the list then has no
        // rows to read.
        waitFor("the empty result", () -> withText(laidOut(list), "暂无居民") != null);
        assertEquals(0, rows(list));
    }
}
