// Stand-in for the app's backend server: the home and work-plan endpoints, shaped as home's beans read them
// (HomeBannerCardBean, HomeNewsBean, HomeNewsDetailBean, HomeUnReadMsgBean) and as work's models send and read plans
// (WorkAddPlansModel's JSON, WorkMainPlansBean). Banners and news come from the seed, the badge counts from the
// push records and chats; plans are kept
// as the app writes them (plus the customers' plans of the seed); a plan's patient fields come from the patient's
// archive (the "patients" table). A plan belongs to the doctor whose id is its doctorUserId.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class HomeWorkApi {

    private static final long DAY = 24 * 3600_000L;
    /** Days are counted in China time (GMT+8), as the app shows them. */
    private static final long ZONE = 8 * 3600_000L;

    private HomeWorkApi() {
    }

    static void register(Server s) {
        s.route("GET", "/public/banner", r -> {
            JsonArray elements = new JsonArray();
            for (JsonObject banner : s.store.find("banners", b -> true)) elements.add(banner);
            JsonObject out = new JsonObject();
            out.add("elements", elements);
            return out;
        });

        s.route("GET", "/doctor/news", r -> Store.page(s.store.find("news", n -> true), r));

        s.route("GET", "/doctor/news/{id}", r -> {
            JsonObject news = s.store.get("news", r.vars.get("id"));
            if (news == null) throw new Server.Fail("NOT_FOUND", "资讯不存在");
            return news;
        });

        // The counts behind the record tab's bell (unread device warnings) and the home tab's messages (unread chats).
        s.route("GET", "/doctor/badge/home", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("chatCount", MessageNoteApi.unreadChats(s, r));
            out.addProperty("pushCount", MessageNoteApi.unreadWarnings(s, r));
            return out;
        });

        s.route("POST", "/doctor/task", r -> {
            String patientUserId = r.str("patientUserId");
            if (patientUserId.isEmpty()) throw new Server.Fail("PARAM_ERROR", "请选择用户");
            JsonObject patient = s.store.get("patients", patientUserId);
            if (patient == null) throw new Server.Fail("NOT_FOUND", "用户不存在");
            if (r.str("type").isEmpty()) throw new Server.Fail("PARAM_ERROR", "请选择随访方式");
            long start = millis(r, "startTime");
            long end = millis(r, "endTime");
            if (start >= end) throw new Server.Fail("PARAM_ERROR", "开始时间应小于结束时间");
            if (r.str("content").trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "请输入内容");
            JsonObject task = new JsonObject();
            task.addProperty("content", r.str("content"));
            task.addProperty("type", r.str("type"));
            task.addProperty("startTime", String.valueOf(start));
            task.addProperty("endTime", String.valueOf(end));
            task.addProperty("status", "PENDING");
            task.addProperty("resource", "INITIATIVE");
            task.addProperty("doctorUserId", Store.str(r.doctor, "id"));
            task.addProperty("doctorUserName", Store.str(r.doctor, "name"));
            task.addProperty("doctorUserPhone", Store.str(r.doctor, "phone"));
            task.addProperty("hospitalId", Store.str(r.doctor, "hospitalId"));
            task.addProperty("patientUserId", patientUserId);
            String[][] fields = {{"name", "patientUserName"}, {"avatarUrl", "patientAvatarUrl"}, {"phone", "patientPhone"},
                    {"address", "patientAddress"}, {"idCard", "patientIdCard"}, {"diabetesStatus", "diabetesStatus"},
                    {"highBloodStatus", "highBloodStatus"}, {"heartRateStatus", "heartRateStatus"}, {"healthStatus", "healthStatus"}};
            for (String[] f : fields) task.addProperty(f[1], Store.str(patient, f[0]));
            s.store.insert("tasks", task);
            return null;
        });

        // The doctor's plans, by status (PENDING, FINISH, OVERDUE; empty: all) and by the day of queryDate; expand
        // counts the finished ones among them.
        s.route("GET", "/doctor/task", r -> {
            String doctor = Store.str(r.doctor, "id");
            String status = r.str("status");
            long now = System.currentTimeMillis();
            Long dayStart = r.str("queryDate").isEmpty() ? null : Math.floorDiv(millis(r, "queryDate") + ZONE, DAY) * DAY - ZONE;
            List<JsonObject> rows = s.store.find("tasks", t -> Store.str(t, "doctorUserId").equals(doctor)
                    && Store.str(t, "cancelTime").isEmpty()
                    && (dayStart == null || Long.parseLong(Store.str(t, "startTime")) < dayStart + DAY
                    && Long.parseLong(Store.str(t, "endTime")) >= dayStart));
            int finished = 0;
            for (JsonObject t : rows) {
                if (Store.str(t, "status").equals("PENDING") && Long.parseLong(Store.str(t, "endTime")) < now) {
                    t.addProperty("status", "OVERDUE");
                }
                if (Store.str(t, "status").equals("FINISH")) finished++;
            }
            if (!status.isEmpty()) rows.removeIf(t -> !Store.str(t, "status").equals(status));
            rows.sort(Comparator.comparingLong(t -> Long.parseLong(Store.str(t, "startTime"))));
            JsonObject page = Store.page(rows, r);
            JsonObject expand = new JsonObject();
            expand.addProperty("expand", String.valueOf(finished));
            page.add("expand", expand);
            return page;
        });

        // The doctor's own plans (INITIATIVE) are deleted; a customer's plan is cancelled with a reason.
        s.route("POST", "/doctor/task/{id}/cancel", r -> {
            JsonObject task = s.store.get("tasks", r.vars.get("id"));
            if (task == null || !Store.str(task, "doctorUserId").equals(Store.str(r.doctor, "id"))) {
                throw new Server.Fail("NOT_FOUND", "工作计划不存在");
            }
            if (Store.str(task, "resource").equals("INITIATIVE")) {
                s.store.delete("tasks", Store.str(task, "id"));
                return null;
            }
            if (r.str("cancelReason").trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "请输入原因");
            JsonObject cancel = new JsonObject();
            cancel.addProperty("cancelReason", r.str("cancelReason"));
            cancel.addProperty("cancelTime", String.valueOf(System.currentTimeMillis()));
            s.store.update("tasks", Store.str(task, "id"), cancel);
            return null;
        });
    }

    private static long millis(Server.Req r, String key) {
        try {
            return Long.parseLong(r.str(key).trim());
        } catch (NumberFormatException e) {
            throw new Server.Fail("PARAM_ERROR", "时间格式错误");
        }
    }
}
