/*
 * Tests the doctor-patient chat screen against the server. It covers sending and receiving through
 * the poll, paging older history without duplicates, the server's limit on unanswered messages,
 * and refusal for a transferred patient. Each test logs in a seed doctor, prepares messages
 * through the server, opens the chat by route and reads the adapter's data. In that data, index 0
 * holds the newest message and higher indexes hold older ones.
 */
package com.galnelor.message;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.galnelor.message.adapter.MessageChatAdapter;
import com.galnelor.message.bean.MessageChatEelement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends MessageNoteTest {

    @Test
    public void sendAndReceiveInTheChat() {
        login(WANG);
        // A sessionId is passed only here and in the transfer test; the other two tests open the
        // chat without one.
        Activity chat = open("/systemMessage/Chat", "id", "60002", "title", "钱明", "sessionId", "50002");
        MessageChatAdapter adapter = adapter(chat);
        waitFor("the chat", () -> adapter.getData().size() >= 2);

        type(chat, "下周二上午来复查");
        chat.findViewById(R.id.message_tv_send).performClick();
        waitFor("the message sent", () -> content(adapter, 0).equals("下周二上午来复查"));
        assertTrue(message(adapter, 0).isSelf());
        // The input is emptied after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.message_et_input)).getText().toString());

        // The patient answers; the ten-second poll brings it in.
        patientSays("10001", "60002", "好的，谢谢医生");
        elapse(10_000);
        waitFor("the answer", () -> content(adapter, 0).equals("好的，谢谢医生"));
        // isSelf false marks the message as received from the patient.
        assertFalse(message(adapter, 0).isSelf());
    }

    @Test
    public void olderHistoryLoadsOnceEach() {
        login(LI);
        // One greeting plus 25 patient messages makes 26. The first page of 20 runs from 第25条 down
        // to 第6条, and load-more adds 第5条 to 第1条 and the greeting.
        send("61001", "张先生您好，我是您的签约医生");
        for (int i = 1; i <= 25; i++) {
            patientSays("10002", "61001", "第" + i + "条");
        }
        Activity chat = open("/systemMessage/Chat", "id", "61001", "title", "张先生");
        MessageChatAdapter adapter = adapter(chat);
        waitFor("the first page", () -> adapter.getData().size() == 20);
        assertEquals("第25条", content(adapter, 0));

        ((SmartRefreshLayout) chat.findViewById(R.id.message_chatMessage_srlSwiper)).autoLoadMore();
        waitFor("older history", () -> adapter.getData().size() == 26);
        // Distinct ids catch a page that was added twice or overlaps: 26 rows must give 26 ids.
        Set<String> ids = new HashSet<>();
        for (BaseCustomViewModel m : adapter.getData()) {
            ids.add(((MessageChatEelement) m).getId());
        }
        assertEquals(26, ids.size());
        // The greeting was sent first, so it sits last at index 25.
        assertEquals("张先生您好，我是您的签约医生", content(adapter, 25));
    }

    @Test
    public void tooManyMessagesAreRefused() {
        login(ZHANG);
        // Five messages with no reply; the sixth send is expected to be refused with the limit
        // toast.
        for (int i = 1; i <= 5; i++) {
            send("62001", "提醒" + i);
        }
        Activity chat = open("/systemMessage/Chat", "id", "62001", "title", "周阿姨");
        MessageChatAdapter adapter = adapter(chat);
        waitFor("the chat", () -> adapter.getData().size() == 5);

        type(chat, "第六条");
        chat.findViewById(R.id.message_tv_send).performClick();
        waitFor("the limit (1006)", () -> "发送消息已达上限，请等待患者回复".equals(ShadowToast.getTextOfLatestToast()));
        type(chat, "第七条");
        chat.findViewById(R.id.message_tv_send).performClick();
        // The seventh attempt is checked right after the click, with no wait, against a different
        // toast.
        assertEquals("您已超出限制，暂时无法发送", ShadowToast.getTextOfLatestToast());
        // Neither refused message is added, so the list stays at five.
        assertEquals(5, adapter.getData().size());
    }

    @Test
    public void aTransferredPatientCannotBeWritten() {
        login(WANG);
        Activity chat = open("/systemMessage/Chat", "id", "60003", "title", "孙强", "sessionId", "50003");
        waitFor("the chat", () -> adapter(chat).getData().size() >= 1);
        type(chat, "最近血压怎么样？");
        chat.findViewById(R.id.message_tv_send).performClick();
        waitFor("the transfer (1004)", () -> "当前用户已转诊其他医生".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MessageChatAdapter adapter(Activity chat) {
        return (MessageChatAdapter) ((RecyclerView) chat.findViewById(R.id.message_chatMessage_rlvSwiper)).getAdapter();
    }

    private static MessageChatEelement message(MessageChatAdapter adapter, int i) {
        return (MessageChatEelement) adapter.getData().get(i);
    }

    private static String content(MessageChatAdapter adapter, int i) {
        // Returns "" until the list has i+1 items, so waitFor conditions can poll before the data
        // arrives without going out of range.
        return adapter.getData().size() > i ? message(adapter, i).getLeaveContent() : "";
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_et_input)).setText(text);
    }

    /** The logged-in doctor writes to a patient through the server (a session of the two begins). */
    private static void send(String patientUserId, String text) {
        // Sent as the logged-in doctor through the app's HTTP client, unlike patientSays, which
        // posts from the patient's side.
        Map<String, String> body = new HashMap<>();
        body.put("contentType", "TEXT");
        body.put("leaveContent", text);
        body.put("patientUserId", patientUserId);
        call(EasyHttp.post("/doctor/chat").requestBody(json(body)), new Result<Object>() {
        });
    }
}
