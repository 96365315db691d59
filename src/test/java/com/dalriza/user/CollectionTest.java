/*
 * Checks the doctor's collected-patients screen. Patient 50001 is collected through the server
 * first, and the list is then opened from the me tab. Uncollecting from the row is then checked on
 * screen and on the server.
 */
package com.dalriza.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserCollectionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The doctor's collected patients. */
public class CollectionTest extends UserAppTest {

    @Test
    public void collectedPatientIsListedAndUncollected() {
        signIn("13800000001");
        // collected earlier, on the patient's personal file
        post("/doctor/collection", "{\"collectionStatus\":\"COLLECTED\",\"patientId\":\"50001\"}", Object.class);
        MainActivity main = MeTabTest.openMeTab();
        click(main, "我的收藏");
        UserCollectionActivity collection = next();
        RecyclerView list = collection.findViewById(R.id.user_relative_rlv_swipe);
        // Exactly one row is expected, since only patient 50001 was collected.
        waitFor("the collected patients", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("张秀兰", "高")));

        // Uncollecting keeps the row, but its button turns back to 收藏, and the server's collection
        // total drops to 0.
        click(collection, "取消收藏");
        waitFor("the answer", () -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("收藏", ((TextView) list.getChildAt(0).findViewById(R.id.user_tv_collection)).getText().toString());
        assertEquals(0, get("/doctor/patient/collection", JsonObject.class).get("totalSize").getAsInt());
    }
}
