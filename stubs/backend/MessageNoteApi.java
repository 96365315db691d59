// Stand-in for the app's backend server: the message and note endpoints, shaped as the app's beans read them
// (MessagePushMsgBean, MessageSpeciMegBean, MessageChatBean/MessageNewChatBean with MessageChatEelement,
// NotePersonalBean). Push records, chat sessions and messages and notes live in the store (seeded from
// pushRecords, chatSessions, chatMessages and notes); times are milliseconds, lists run newest first.
// A patient's side of a chat comes in through POST /patient/chat {doctorId, patientUserId, leaveContent}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageNoteApi {

    /** Messages a doctor may send in a row before the patient answers (error 1006). */
    static final int SEND_LIMIT = 5;

    private MessageNoteApi() {
    }

    static void register(Server s) {
        s.route("GET", "/doctor/push/record/equipment", r -> {
            List<JsonObject> records = newestFirst(pushRecords(s, r, r.str("remindClassify")));
            JsonObject page = Store.page(records, r);
            page.add("expand", expand(unreadPushes(records)));
            return page;
        });

        s.route("POST", "/doctor/push/record/read", r -> {
            JsonObject record = s.store.get("pushRecords", r.str("id"));
            if (record == null || !mine(record, r)) throw new Server.Fail("NOT_FOUND", "推送记录不存在");
            JsonObject read = new JsonObject();
            read.addProperty("isRead", true);
            s.store.update("pushRecords", r.str("id"), read);
            return null;
        });

        s.route("GET", "/doctor/chat/session", r -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            long unread = 0;
            for (JsonObject session : s.store.find("chatSessions", c -> mine(c, r))) {
                List<JsonObject> messages = messages(s, session);
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "patientUserId", "patientUserName", "patientAvatarUrl", "diabetesStatus", "highBloodStatus"}) {
                    row.addProperty(f, Store.str(session, f));
                }
                row.addProperty("leaveContent", messages.isEmpty() ? "" : Store.str(messages.get(0), "leaveContent"));
                row.addProperty("createTime", messages.isEmpty() ? "" : Store.str(messages.get(0), "createTime"));
                long count = unread(s, session);
                row.addProperty("unReadCount", count);
                unread += count;
                rows.add(row);
            }
            JsonObject page = Store.page(newestFirst(rows), r);
            page.add("expand", expand(unread));
            return page;
        });

        // First page, the poll for newer messages (BOTTOM) and older history (TOP), both from startTime.
        s.route("GET", "/doctor/chat/subscribe", r -> {
            JsonObject session = session(s, r, r.str("patientUserId"));
            List<JsonObject> messages = session == null ? new java.util.ArrayList<>() : messages(s, session);
            String type = r.str("chatHistoryOperationType");
            long start = r.str("startTime").isEmpty() ? 0 : Long.parseLong(r.str("startTime"));
            messages.removeIf(m -> type.equals("TOP") && time(m) >= start || type.equals("BOTTOM") && time(m) <= start);
            List<JsonObject> elements = new java.util.ArrayList<>();
            for (JsonObject m : messages) {
                JsonObject e = new JsonObject();
                for (String f : new String[]{"id", "contentType", "createTime", "leaveContent"}) e.addProperty(f, Store.str(m, f));
                e.addProperty("isSelf", m.get("fromDoctor").getAsBoolean());
                e.addProperty("isRead", m.get("read").getAsBoolean());
                elements.add(e);
            }
            JsonObject page = Store.page(elements, r);
            JsonObject expand = new JsonObject();
            expand.add("toInfo", session == null ? null : info(Store.str(session, "patientUserId"),
                    Store.str(session, "patientUserName"), Store.str(session, "patientAvatarUrl")));
            expand.add("selfInfo", info(Store.str(r.doctor, "id"), Store.str(r.doctor, "name"), Store.str(r.doctor, "avatarUrl")));
            page.add("expand", expand);
            return page;
        });

        s.route("POST", "/doctor/chat", r -> {
            String patient = r.str("patientUserId");
            if (patient.isEmpty() || r.str("leaveContent").trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "留言内容不能为空");
            JsonObject session = session(s, r, patient);
            if (session == null) {
                JsonObject created = new JsonObject();
                created.addProperty("doctorId", Store.str(r.doctor, "id"));
                created.addProperty("patientUserId", patient);
                created.addProperty("transferred", false);
                JsonObject p = s.store.get("patients", patient);
                if (p != null) {
                    created.addProperty("patientUserName", Store.str(p, "name"));
                    created.addProperty("patientAvatarUrl", Store.str(p, "avatarUrl"));
                    created.addProperty("diabetesStatus", Store.str(p, "diabetesStatus"));
                    created.addProperty("highBloodStatus", Store.str(p, "highBloodStatus"));
                }
                session = s.store.insert("chatSessions", created);
            }
            if (session.has("transferred") && session.get("transferred").getAsBoolean()) {
                throw new Server.Fail("1004", "当前用户已转诊其他医生");
            }
            List<JsonObject> messages = messages(s, session);
            int inARow = 0;
            while (inARow < messages.size() && messages.get(inARow).get("fromDoctor").getAsBoolean()) inARow++;
            if (inARow >= SEND_LIMIT) throw new Server.Fail("1006", "发送消息已达上限，请等待患者回复");
            addMessage(s, session, true, r.str("contentType").isEmpty() ? "TEXT" : r.str("contentType"), r.str("leaveContent"));
            return null;
        });

        // readAll: the patient's messages in the session named by sessionId, else in the patient's session.
        s.route("POST", "/doctor/chat/asRead", r -> {
            JsonObject session = s.store.get("chatSessions", r.str("sessionId"));
            if (session == null || !mine(session, r)) session = session(s, r, r.str("patientUserId"));
            if (session == null) throw new Server.Fail("NOT_FOUND", "会话不存在");
            JsonObject read = new JsonObject();
            read.addProperty("read", true);
            for (JsonObject m : messages(s, session)) {
                if (!m.get("fromDoctor").getAsBoolean()) s.store.update("chatMessages", Store.str(m, "id"), read);
            }
            return null;
        });

        // The patient's side (their own app): a message to a doctor, in the session of the two.
        s.open("POST", "/patient/chat", r -> {
            String doctorId = r.str("doctorId");
            String patient = r.str("patientUserId");
            JsonObject session = s.store.first("chatSessions", c -> Store.str(c, "doctorId").equals(doctorId)
                    && Store.str(c, "patientUserId").equals(patient));
            if (session == null || r.str("leaveContent").trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "会话或留言内容不存在");
            addMessage(s, session, false, "TEXT", r.str("leaveContent"));
            return null;
        });

        s.route("GET", "/doctor/note", r -> {
            long from = r.str("startTime").isEmpty() ? Long.MIN_VALUE : Long.parseLong(r.str("startTime"));
            long to = r.str("endTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.str("endTime"));
            return Store.page(newestFirst(s.store.find("notes", n -> mine(n, r) && time(n) >= from && time(n) <= to)), r);
        });

        s.route("POST", "/doctor/note", r -> {
            JsonObject note = noteFields(r);
            note.addProperty("doctorId", Store.str(r.doctor, "id"));
            note.addProperty("author", Store.str(r.doctor, "name"));
            note.addProperty("contentType", "TXT");
            note.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            s.store.insert("notes", note);
            return null;
        });

        s.route("PUT", "/doctor/note/{id}", r -> {
            note(s, r);
            s.store.update("notes", r.vars.get("id"), noteFields(r));
            return null;
        });

        s.route("DELETE", "/doctor/note/{id}", r -> {
            note(s, r);
            s.store.delete("notes", r.vars.get("id"));
            return null;
        });
    }

    /** The patient's messages of the session that the doctor has not read. */
    private static long unread(Server s, JsonObject session) {
        return messages(s, session).stream().filter(m -> !m.get("fromDoctor").getAsBoolean() && !m.get("read").getAsBoolean()).count();
    }

    /** The patients' unread messages in all the calling doctor's chats. */
    static long unreadChats(Server s, Server.Req r) {
        return s.store.find("chatSessions", c -> mine(c, r)).stream().mapToLong(c -> unread(s, c)).sum();
    }

    /** The calling doctor's unread device warnings, the list behind the record tab's bell. */
    static long unreadWarnings(Server s, Server.Req r) {
        return unreadPushes(pushRecords(s, r, "EQUIPMENT_INSPECTION"));
    }

    /**
     * The calling doctor's push records of one kind: the record tab's device warnings (EQUIPMENT_INSPECTION) come
     * only when asked for; the message centre asks for no kind and gets the other kinds.
     */
    private static List<JsonObject> pushRecords(Server s, Server.Req r, String kind) {
        return s.store.find("pushRecords", p -> mine(p, r)
                && (kind.isEmpty() ? !Store.str(p, "remindClassify").equals("EQUIPMENT_INSPECTION") : Store.str(p, "remindClassify").equals(kind)));
    }

    private static long unreadPushes(List<JsonObject> records) {
        return records.stream().filter(p -> !p.get("isRead").getAsBoolean()).count();
    }

    private static boolean mine(JsonObject row, Server.Req r) {
        return Store.str(row, "doctorId").equals(Store.str(r.doctor, "id"));
    }

    private static long time(JsonObject row) {
        String t = Store.str(row, "createTime");
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(MessageNoteApi::time).reversed());
        return rows;
    }

    private static JsonObject expand(long count) {
        JsonObject expand = new JsonObject();
        expand.addProperty("expand", count);
        return expand;
    }

    private static JsonObject info(String id, String name, String avatar) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", id);
        info.addProperty("userName", name);
        info.addProperty("avatarUrl", avatar);
        return info;
    }

    /** The doctor's session with a patient, or null. */
    private static JsonObject session(Server s, Server.Req r, String patientUserId) {
        return s.store.first("chatSessions", c -> mine(c, r) && Store.str(c, "patientUserId").equals(patientUserId));
    }

    private static List<JsonObject> messages(Server s, JsonObject session) {
        String id = Store.str(session, "id");
        return newestFirst(s.store.find("chatMessages", m -> Store.str(m, "sessionId").equals(id)));
    }

    /** A message later than every other of its session, so a time names one place in the chat. */
    private static synchronized void addMessage(Server s, JsonObject session, boolean fromDoctor, String type, String text) {
        List<JsonObject> messages = messages(s, session);
        long now = Math.max(System.currentTimeMillis(), messages.isEmpty() ? 0 : time(messages.get(0)) + 1);
        JsonObject m = new JsonObject();
        m.addProperty("sessionId", Store.str(session, "id"));
        m.addProperty("fromDoctor", fromDoctor);
        m.addProperty("contentType", type);
        m.addProperty("leaveContent", text);
        m.addProperty("createTime", String.valueOf(now));
        m.addProperty("read", false);
        s.store.insert("chatMessages", m);
    }

    /** The doctor's own note named by the path, else NOT_FOUND. */
    private static JsonObject note(Server s, Server.Req r) {
        JsonObject note = s.store.get("notes", r.vars.get("id"));
        if (note == null || !mine(note, r)) throw new Server.Fail("NOT_FOUND", "笔记不存在");
        return note;
    }

    private static JsonObject noteFields(Server.Req r) {
        if (r.str("title").trim().isEmpty() || r.str("content").trim().isEmpty()) {
            throw new Server.Fail("PARAM_ERROR", "笔记标题和内容不能为空");
        }
        JsonObject note = new JsonObject();
        note.addProperty("title", r.str("title"));
        note.addProperty("content", r.str("content"));
        JsonElement images = r.params.get("imageUrl");
        note.add("imageUrl", images != null && images.isJsonArray() ? images : new JsonArray());
        return note;
    }
}
