/*
 * Checks the patient message board against its own adapter data. It covers the unread total in the
 * header, one pile child per session with unread messages, and that tapping a session opens its
 * chat with the patient and session ids. Opening the chat is expected to mark it read, which is
 * confirmed first through the server's session list and then on a reopened board. A second test
 * writes to a patient through the chat route and expects her session to show on the board with her
 * name.
 */
package com.galnelor.message;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.message.activity.MessageActivitySpecialChat;
import com.galnelor.message.adapter.MessageLeaveBoardAdapter;
import com.galnelor.message.bean.MessageSpeciMegBean;

import com.zhouyou.http.EasyHttp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpecialMessageTest extends MessageNoteTest {

    @Test
    public void boardShowsUnreadSessionsAndOpensAChat() {
        login(WANG);
        Activity board = open("/message/Message");
        RecyclerView list = board.findViewById(R.id.message_specialMessage_rlvSwiper);
        MessageLeaveBoardAdapter adapter = (MessageLeaveBoardAdapter) list.getAdapter();
        // Totals are summed over the loaded sessions, so at least three must be in before
        // counting.
        waitFor("the sessions", () -> adapter.getData().size() >= 3);
        int unread = 0;
        int unreadSessions = 0;
        for (MessageSpeciMegBean.MsgElementBean session : adapter.getData()) {
            unread += session.getUnReadCount();
            unreadSessions += session.getUnReadCount() > 0 ? 1 : 0;
        }
        assertEquals("你有" + unread + "条未读消息",
                ((TextView) board.findViewById(R.id.message_item_tv_unReadMsgCount)).getText().toString());
        // The pile view holds one child per session whose unread count is above zero, not one per
        // unread message.
        assertEquals(unreadSessions, ((ViewGroup) board.findViewById(R.id.message_item_pile_view)).getChildCount());

        int zhao = position(adapter, "60001");
        int zhaoUnread = adapter.getData().get(zhao).getUnReadCount();
        // Patient 60001 must start with unread messages, or the drop checked after the chat opens
        // would be zero.
        assertTrue(zhaoUnread > 0);
        assertTrue(texts(row(list, zhao + 1)).contains("赵丽"));
        row(list, zhao + 1).performClick();
        Intent toChat = started(board);
        assertEquals(MessageActivitySpecialChat.class.getName(), toChat.getComponent().getClassName());
        assertEquals("60001", toChat.getStringExtra("id"));
        assertEquals("50001", toChat.getStringExtra("sessionId"));
        // Under Robolectric the click only records the intent, so launching it here is what builds
        // the chat screen.
        Activity chat = launch(toChat);
        waitFor("the chat", () -> texts(chat.findViewById(R.id.message_chatMessage_rlvSwiper)).contains("王医生，我最近血糖有点高"));
        assertTrue(texts(chat.findViewById(R.id.toolbar)).contains("赵丽"));

        // Read in the chat (sent as the chat loads): the board no longer counts them.
        int before = unread;
        waitFor("the read", () -> {
            MessageSpeciMegBean sessions = call(EasyHttp.get("/doctor/chat/session"), new Result<MessageSpeciMegBean>() {
            });
            // The nested expand value is read as the server's unread total. For example, 5 before,
            // with 2 in this session, must become 3.
            return sessions.getExpand().getExpand() == before - zhaoUnread;
        });
        Activity again = open("/message/Message");
        MessageLeaveBoardAdapter reloaded = (MessageLeaveBoardAdapter) ((RecyclerView) again.findViewById(R.id.message_specialMessage_rlvSwiper)).getAdapter();
        // Waiting for session 60001 to show zero unread ensures the reopened board loaded after
        // the read was stored.
        waitFor("the read session", () -> reloaded.getData().size() >= 3 && reloaded.getData().get(position(reloaded, "60001")).getUnReadCount() == 0);
        assertEquals("你有" + (before - zhaoUnread) + "条未读消息",
                ((TextView) again.findViewById(R.id.message_item_tv_unReadMsgCount)).getText().toString());
    }

    @Test
    public void aChatBegunFromTheRecordTabShowsItsPatient() {
        login(WANG);
        // 王桂英 (50003) is written to from her row on the record tab
        Activity chat = open("/systemMessage/Chat", "id", "50003", "title", "王桂英");
        ((EditText) chat.findViewById(R.id.message_et_input)).setText("记得按时测血糖");
        chat.findViewById(R.id.message_tv_send).performClick();
        // Polls the server's sessions until one belongs to patient 50003.
        waitFor("the new session", () -> call(EasyHttp.get("/doctor/chat/session"), new Result<MessageSpeciMegBean>() {
        }).getElements().stream().anyMatch(session -> session.getPatientUserId().equals("50003")));
        Activity board = open("/message/Message");
        RecyclerView list = board.findViewById(R.id.message_specialMessage_rlvSwiper);
        MessageLeaveBoardAdapter adapter = (MessageLeaveBoardAdapter) list.getAdapter();
        waitFor("the sessions", () -> adapter.getData().size() >= 4);
        int wang = position(adapter, "50003");
        assertTrue(texts(row(list, wang + 1)).contains("王桂英"));
        row(list, wang + 1).performClick();
        // The chat opened from the board carries the same patient name the chat route was given.
        assertEquals("王桂英", started(board).getStringExtra("title"));
    }

    /**
     * Finds a session by patient user id. If there is none, the test fails with an AssertionError
     * naming the id.
     */
    private static int position(MessageLeaveBoardAdapter adapter, String patientUserId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getPatientUserId().equals(patientUserId)) {
                return i;
            }
        }
        throw new AssertionError("no session with " + patientUserId);
    }
}
