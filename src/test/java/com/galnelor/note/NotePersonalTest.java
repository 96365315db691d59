/*
 * Exercises the personal-notes list in two tests. The first filters by a calendar day and deletes
 * a note after confirmation. The paging test first creates 23 notes through the API. It then
 * checks that a first page of 20 plus one load-more of 3 give 23 distinct notes, that the header
 * total stays 23, and that load-more ends up switched off. loadMoreOn reads that switch from
 * SmartRefreshLayout by reflection.
 */
package com.galnelor.note;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.popupwindow.PopupCalendarWindow;
import com.galnelor.message.MessageNoteTest;
import com.galnelor.note.adapter.Note_adapter_personalNote;
import com.galnelor.note.bean.NotePersonalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotePersonalTest extends MessageNoteTest {

    @Test
    public void notesOfADayThenOneDeleted() {
        login(WANG);
        Activity list = open("/note/Note");
        RecyclerView notes = list.findViewById(R.id.note_personalNote_rlvSwiper);
        // Both notes must be present before filtering, so the filter's effect can be seen.
        waitFor("the notes", () -> texts(notes).contains("社区义诊安排"));
        assertTrue(texts(notes).contains("糖尿病随访要点"));

        // The calendar: a day to come is refused, a past day shows that day's notes only.
        list.findViewById(R.id.base_iv_rightFun).performClick();
        // The calendar is taken as the latest popup window, and its listener is called directly
        // instead of tapping a day.
        PopupCalendarWindow calendar = (PopupCalendarWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Two days ahead (2 × 86,400,000 ms) is a future date, which must be refused with a toast.
        calendar.getmListener().onDateChange(System.currentTimeMillis() + 2 * 86400_000L);
        assertEquals("选择日期不能超过当前的日期", ShadowToast.getTextOfLatestToast());
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.DECEMBER, 1, 9, 30);
        // Picks a past day to which only 糖尿病随访要点 belongs, so the list drops 社区义诊安排 and the header
        // count becomes 1.
        calendar.getmListener().onDateChange(day.getTimeInMillis());
        waitFor("that day's notes", () -> !texts(notes).contains("社区义诊安排"));
        assertTrue(texts(notes).contains("糖尿病随访要点"));
        assertEquals("1", ((TextView) list.findViewById(R.id.note_tv_noteCount)).getText().toString());

        // Delete, after the confirmation.
        row(notes, 1).findViewById(R.id.note_rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The always-true condition makes this just a pass through waitFor, which its label ties
        // to the dialog's bindings, before the confirm button is tapped.
        waitFor("the dialog's bindings", () -> true);
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        waitFor("the note to be deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the day's only note leaves the empty-page text.
        waitFor("the empty page", () -> texts(list.getWindow().getDecorView()).contains("暂未添加个人笔记"));
    }

    @Test
    public void pagesLoadOnceEachWithTheTotalInTheHeader() {
        login(ZHANG);
        // Posts 23 notes one by one: a full page of 20 plus 3.
        for (int i = 1; i <= 23; i++) {
            Map<String, Object> note = new HashMap<>();
            note.put("title", "笔记" + i);
            note.put("content", "内容" + i);
            call(EasyHttp.post("/doctor/note").requestBody(json(note)), new Result<Object>() {
            });
        }
        Activity list = open("/note/Note");
        RecyclerView notes = list.findViewById(R.id.note_personalNote_rlvSwiper);
        Note_adapter_personalNote adapter = (Note_adapter_personalNote) notes.getAdapter();
        SmartRefreshLayout refresh = list.findViewById(R.id.note_personalNote_srlSwiper);
        waitFor("the first page", () -> adapter.getData().size() == 20);
        TextView count = list.findViewById(R.id.note_tv_noteCount);
        assertEquals("23", count.getText().toString());
        // With 23 in total and 20 shown, load-more must still be on.
        assertTrue(loadMoreOn(refresh));

        refresh.autoLoadMore();
        waitFor("the second page", () -> adapter.getData().size() >= 23);
        // Lets three more seconds pass, so a repeated load would have time to land before the
        // counts are checked.
        elapse(3000);
        List<BaseCustomViewModel> shown = adapter.getData();
        Set<String> ids = new HashSet<>();
        for (BaseCustomViewModel note : shown) {
            ids.add(((NotePersonalBean.ElementBean) note).getId());
        }
        assertEquals(23, shown.size());
        // The number of distinct ids equals the list size, so no page was appended twice.
        assertEquals(23, ids.size());
        assertEquals("23", count.getText().toString());
        assertFalse(loadMoreOn(refresh));
        // Either the no-more-data text or a footer layout counts as the end of the list.
        assertTrue(texts(notes).contains("没有更多数据了") || adapter.hasFooterLayout());
    }

    /** Whether the list offers to load more (the refresh layout keeps it in a protected field). */
    private static boolean loadMoreOn(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            // The field is protected, so it is opened with setAccessible. A missing field is
            // rethrown as IllegalStateException and fails the test.
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
