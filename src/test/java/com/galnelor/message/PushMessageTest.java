/*
 * Drives the system-notification screen as one doctor. It checks the unread header, which screen
 * the note, work-plan and chat notifications open when tapped, and that the taps are stored as
 * reads. Expected counts and positions come from the screen's own adapter data, and a record at
 * data index i is shown at row i + 1. Reads are confirmed on the server through unreadOnServer
 * first, then on a freshly opened screen.
 */
package com.galnelor.message;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.work.activity.WorkMainActivity;
import com.galnelor.message.activity.MessageActivitySpecialChat;
import com.galnelor.message.adapter.MessageSpecialAdapter;
import com.galnelor.message.bean.MessagePushMsgBean;
import com.galnelor.note.activity.NoteActivityPersonalNote;

import com.zhouyou.http.EasyHttp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushMessageTest extends MessageNoteTest {

    @Test
    public void notificationsOpenWhatTheyNameAndGetRead() {
        login(WANG);
        Activity push = open("/systemMessage/Message");
        RecyclerView list = push.findViewById(R.id.message_push_rlvMessage);
        MessageSpecialAdapter adapter = (MessageSpecialAdapter) list.getAdapter();
        // Counts and positions come from the adapter's data, so nothing is checked until at least
        // five records have loaded.
        waitFor("the notifications", () -> adapter.getData().size() >= 5);
        TextView header = push.findViewById(R.id.message_item_tv_unReadMsgCount);
        int unread = unread(adapter.getData());
        assertEquals("你有" + unread + "条未读消息", header.getText().toString());
        assertTrue(texts(row(list, position(adapter, "CHAT") + 1)).contains("新留言"));

        // The note reminder opens the notes and is read from then on.
        int note = position(adapter, "noteList");
        // This record starts unread, so it is one of the two reads the later count expects.
        assertFalse(adapter.getData().get(note).isRead());
        row(list, note + 1).performClick();
        assertEquals(NoteActivityPersonalNote.class.getName(), started(push).getComponent().getClassName());

        // The work-plan reminder (read already) opens the work plans.
        row(list, position(adapter, "workplan") + 1).performClick();
        assertEquals(WorkMainActivity.class.getName(), started(push).getComponent().getClassName());

        // The chat message opens the chat with the patient its link names.
        row(list, position(adapter, "CHAT") + 1).performClick();
        Intent chat = started(push);
        assertEquals(MessageActivitySpecialChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("60001", chat.getStringExtra("id"));
        assertEquals("赵丽", chat.getStringExtra("title"));

        // The reads are sent as the taps happen; the list shows them once the server has them.
        waitFor("the reads", () -> unreadOnServer() == unread - 2);
        Activity again = open("/systemMessage/Message");
        MessageSpecialAdapter reloaded = (MessageSpecialAdapter) ((RecyclerView) again.findViewById(R.id.message_push_rlvMessage)).getAdapter();
        // Requiring the note record to show as read keeps the header check below from running on
        // data that lacks the reads.
        waitFor("the notifications", () -> reloaded.getData().size() >= 5
                && reloaded.getData().get(position(reloaded, "noteList")).isRead());
        assertEquals("你有" + (unread - 2) + "条未读消息",
                ((TextView) again.findViewById(R.id.message_item_tv_unReadMsgCount)).getText().toString());
    }

    private static int unread(java.util.List<MessagePushMsgBean.MsgElementBean> records) {
        int unread = 0;
        for (MessagePushMsgBean.MsgElementBean record : records) {
            unread += record.isRead() ? 0 : 1;
        }
        return unread;
    }

    /**
     * Counts unread records straight from the server, which can be ahead of what an already loaded
     * list shows.
     */
    private static int unreadOnServer() {
        return unread(call(EasyHttp.get("/doctor/push/record/equipment"), new Result<MessagePushMsgBean>() {
        }).getElements());
    }

    /**
     * Returns the first record with the given remindClassify. If none matches, the test fails with
     * an AssertionError naming the kind instead of getting -1.
     */
    private static int position(MessageSpecialAdapter adapter, String classify) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getRemindClassify().equals(classify)) {
                return i;
            }
        }
        throw new AssertionError("no " + classify);
    }
}
