/*
 * Lists a patient's relatives, first on one page and then across two. personalFile and
 * openFunction are shared with other tests to reach a patient's functions. The first routes to the
 * personal file and scrolls until the function grid is drawn. The second taps a function by its
 * label.
 */
package com.dalriza.user;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.user.activity.UserKinsfolkActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import backend.Records;

import static org.junit.Assert.assertTrue;

/** A patient's relatives, from the patient's personal file. */
public class RelativesTest extends UserAppTest {

    /** The personal file of a patient, as the record tab opens it, scrolled down to its functions. */
    static Activity personalFile(String patientUserId, String name) {
        ARouter.getInstance().build("/archive/personalFile").withString("patientUserId", patientUserId)
                .withString("getPatientUserName", name).navigation();
        Activity file = next();
        RecyclerView list = file.findViewById(com.dalriza.record.R.id.record_personal_rlvSwiper);
        waitFor("the personal file", () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            // Scrolling to the last item on each check brings the function grid into view, since
            // the list only draws children that are on screen.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return file.findViewById(com.dalriza.record.R.id.record_pf_rlv_funs) != null
                    && viewWithText(file.findViewById(com.dalriza.record.R.id.record_pf_rlv_funs), "亲属") != null;
        });
        return file;
    }

    /** Taps one of the personal file's functions (亲属, 健康教育处方 ...). */
    static void openFunction(Activity file, String function) {
        View row = viewWithText(file.findViewById(com.dalriza.record.R.id.record_pf_rlv_funs), function);
        // The label itself may not take clicks, so the loop climbs to the first clickable
        // ancestor, the function's row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void relativesOfThePatientAreListed() {
        signIn("13800000001");
        openFunction(personalFile("50001", "张秀兰"), "亲属");
        UserKinsfolkActivity relatives = next();
        RecyclerView list = relatives.findViewById(R.id.user_relative_rlv_swipe);
        // The awaited name belongs to the second relative, so seeing it means both rows are in.
        waitFor("the relatives", () -> texts(list).contains("张小燕"));
        assertTrue(texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("张建军", "配偶", "13910000001")));
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("张小燕", "子女", "13910000002")));
        // both on one page: the list says there is no more
        assertTrue(texts(list.getChildAt(2)).contains("没有更多数据了"));
    }

    @Test
    public void moreThanAPageOfRelativesLoadsTheNextPage() {
        // Twenty added relatives plus the two seeded ones make 22: the first page holds 20, and
        // loading more adds the last 2.
        for (int i = 0; i < 20; i++) {
            JsonObject relative = new JsonObject();
            // Ids run from 810 to 8119, all with userId 50001, so each belongs to the opened
            // patient.
            relative.addProperty("id", "81" + i);
            relative.addProperty("userId", "50001");
            relative.addProperty("name", "亲属" + i);
            relative.addProperty("relationship", "OTHER");
            Records.put(server, "relatives", relative);
        }
        signIn("13800000001");
        openFunction(personalFile("50001", "张秀兰"), "亲属");
        UserKinsfolkActivity relatives = next();
        RecyclerView list = relatives.findViewById(R.id.user_relative_rlv_swipe);
        waitFor("the first page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 20);
        ((SmartRefreshLayout) relatives.findViewById(R.id.user_relative_srl_swipe)).autoLoadMore();
        waitFor("the second page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 22);
    }
}
