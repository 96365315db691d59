/*
 * Walks the exam-station site picker, opened by route, through its two-level selection and into
 * exam mode. pick() clicks a level's row and launches the list screen that the picker started for
 * a result. It then clicks the named site and feeds the list's result back into the picker, the
 * way the system would deliver it. The test checks the order rules: a center needs a community
 * first, changing the community clears the center, and confirming without a complete choice is
 * refused. A full confirm writes the exam settings into MMKV and finishes the picker.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.record.activity.RecordSelectSiteActivity;
import com.dalriza.record.activity.RecordSelectSiteListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam-station login, opened by its route: community, then center, then the login into exam mode. */
public class ExamSiteLoginTest extends RecordTest {

    @Test
    public void pickingCommunityAndCenterLogsIntoExamMode() {
        login(PHONE);
        startApp();
        // Navigating without a context starts the screen from the application, so the intent is
        // read from the application's shadow and launched by hand.
        ARouter.getInstance().build("/archive/selectSiteInfo").navigation();
        RecordSelectSiteActivity select = (RecordSelectSiteActivity) launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Asking for a center before any community is refused with a toast, and no list is opened.
        select.findViewById(R.id.ll_center).performClick();
        assertEquals("请先选择医共体", toast());

        pick(select, R.id.ll_community, "东城医共体");
        assertEquals("东城医共体", ((TextView) select.findViewById(R.id.tv_communitName)).getText().toString());
        pick(select, R.id.ll_center, "和平里社区卫生服务中心");
        assertEquals("和平里社区卫生服务中心", ((TextView) select.findViewById(R.id.tv_centerName)).getText().toString());
        // another community drops the center picked under the first
        pick(select, R.id.ll_community, "西城医共体");
        // The center name is cleared to an empty string, not kept from the first community.
        assertEquals("", ((TextView) select.findViewById(R.id.tv_centerName)).getText().toString());
        // Confirming with a community but no center is refused with its own toast.
        select.findViewById(R.id.device_btn_sure).performClick();
        assertEquals("请先选择设备信息", toast());
        // Choosing the community and then the center again restores a complete choice for the
        // final confirm.
        pick(select, R.id.ll_community, "东城医共体");
        pick(select, R.id.ll_center, "和平里社区卫生服务中心");

        select.findViewById(R.id.device_btn_sure).performClick();
        // The exam-mode flag is stored as the string "true" under its key, not as a boolean.
        assertEquals("true", MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", ""));
        // The stored exam info is text, and it must contain the chosen center's name.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeString("bdExamInfo", "").contains("和平里社区卫生服务中心"));
        assertTrue(select.isFinishing());
    }

    /** Opens a level's list from the row, picks the site and hands the result back as the system would. */
    private static void pick(RecordSelectSiteActivity select, int rowId, String name) {
        // The row click must use startActivityForResult. Otherwise getNextStartedActivityForResult
        // returns null and the next line throws.
        select.findViewById(rowId).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(RecordSelectSiteListActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The list screen is launched with the same intent that the picker asked for.
        Activity list = launch(forResult.intent);
        RecyclerView rv = list.findViewById(R.id.rlv_swipe);
        waitFor("the sites of the level", () -> rows(rv) > 0);
        // If no row contains the name, nothing is clicked and the finishing assertion below fails.
        for (int i = 0; i < rows(rv); i++) {
            if (texts(row(rv, i)).contains(name)) {
                row(rv, i).performClick();
                break;
            }
        }
        // The list finishes itself once a site is clicked, after setting its result.
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        // Passing the original request intent lets the shadow match it to the pending request and
        // deliver the result to the picker's onActivityResult.
        shadowOf(select).receiveResult(forResult.intent, shadowOf(list).getResultCode(), result);
    }
}
