// Stand-in for the app's backend server: the follow-up records, kept as the follow form sends them (its base-info and
// behaviour keys, followDiabetesDTO and followBloodDTO, stored as followDiabetesMongo and followBloodMongo) and read
// as FollowVO and as the pages of FollowClassifyBean. Patient fields come from the store's "patients" table, the
// doctor's from "doctors", the last reading from "bloodPressures"/"glucoses"; a record saved with a taskId finishes
// that work plan ("tasks").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FollowApi {

    private FollowApi() {
    }

    static void register(Server s) {
        s.route("POST", "/doctor/follow", r -> {
            JsonObject follow = fields(r);
            follow.addProperty("doctorUserId", Store.str(r.doctor, "doctorUserId"));
            follow.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            String taskId = r.str("taskId");
            JsonObject task = taskId.isEmpty() ? null : s.store.get("tasks", taskId);
            // a plan belongs to the doctor whose id is its doctorUserId (HomeWorkApi)
            if (!taskId.isEmpty() && (task == null || !Store.str(task, "doctorUserId").equals(Store.str(r.doctor, "id")))) {
                throw new Server.Fail("NOT_FOUND", "工作计划不存在");
            }
            JsonObject stored = s.store.insert("follows", follow);
            s.store.update("follows", Store.str(stored, "id"), parts(r, Store.str(stored, "id")));
            if (task != null) {
                JsonObject done = new JsonObject();
                done.addProperty("status", "FINISH");
                done.addProperty("followId", Store.str(stored, "id"));
                s.store.update("tasks", taskId, done);
            }
            return null;
        });

        // The whole record is replaced by what the form sends; the doctor, task and creation time stay.
        s.route("PUT", "/doctor/follow/{id}", r -> {
            String id = r.vars.get("id");
            JsonObject old = own(s, r, id);
            JsonObject follow = fields(r);
            for (String keep : new String[]{"id", "doctorUserId", "taskId", "createTime"}) {
                if (old.has(keep)) follow.add(keep, old.get(keep));
            }
            for (Map.Entry<String, JsonElement> e : parts(r, id).entrySet()) follow.add(e.getKey(), e.getValue());
            s.store.delete("follows", id);
            s.store.insert("follows", follow);
            return null;
        });

        s.route("GET", "/doctor/follow/{id}", r -> {
            JsonObject follow = s.store.get("follows", r.vars.get("id"));
            if (follow == null) throw new Server.Fail("NOT_FOUND", "随访记录不存在");
            JsonObject vo = element(s, follow);
            for (Map.Entry<String, JsonElement> e : follow.entrySet()) {
                if (!vo.has(e.getKey())) vo.add(e.getKey(), e.getValue());
            }
            vo.addProperty("followId", Store.str(follow, "id"));
            JsonObject patient = patient(s, Store.str(follow, "patientUserId"));
            vo.addProperty("patientIdCard", !Store.str(follow, "idCard").isEmpty() ? Store.str(follow, "idCard") : field(patient, "idCard"));
            vo.addProperty("patientPhone", field(patient, "phone"));
            vo.addProperty("patientAddress", field(patient, "address"));
            JsonObject doctor = doctor(s, Store.str(follow, "doctorUserId"));
            vo.addProperty("doctorPhone", field(doctor, "phone"));
            JsonObject hospital = doctor == null ? null : s.store.get("hospitals", Store.str(doctor, "hospitalId"));
            vo.addProperty("hospitalName", field(hospital, "name"));
            return vo;
        });

        // The doctor's records, by follow type (empty: all), the latest first.
        s.route("GET", "/doctor/follow", r -> {
            String doctor = Store.str(r.doctor, "doctorUserId");
            String type = r.str("type");
            return page(s, r, s.store.find("follows", f -> Store.str(f, "doctorUserId").equals(doctor)
                    && (type.isEmpty() || Store.str(f, "type").equals(type))));
        });

        // One patient's records, of every doctor, the latest first.
        s.route("GET", "/doctor/follow/{patientUserId}/patientFollow", r -> {
            String patient = r.vars.get("patientUserId");
            return page(s, r, s.store.find("follows", f -> Store.str(f, "patientUserId").equals(patient)));
        });
    }

    /** The form's base-info and behaviour fields, checked as the form checks them. */
    private static JsonObject fields(Server.Req r) {
        if (r.str("patientUserId").isEmpty()) throw new Server.Fail("PARAM_ERROR", "请选择用户");
        if (r.str("type").isEmpty()) throw new Server.Fail("PARAM_ERROR", "请选择随访方式");
        long start;
        long end;
        try {
            start = Long.parseLong(r.str("startTime"));
            end = Long.parseLong(r.str("endTime"));
        } catch (NumberFormatException e) {
            throw new Server.Fail("PARAM_ERROR", "请选择随访时间");
        }
        if (start >= end) throw new Server.Fail("PARAM_ERROR", "随访开始时间不能大于结束时间");
        if (!r.params.has("followDiabetesDTO") && !r.params.has("followBloodDTO")) {
            throw new Server.Fail("PARAM_ERROR", "还未添加随访,不可保存");
        }
        JsonObject follow = r.params.deepCopy();
        follow.remove("followDiabetesDTO");
        follow.remove("followBloodDTO");
        follow.remove("id");
        return follow;
    }

    /** The diabetes and hypertension parts sent with a record, as stored with it. */
    private static JsonObject parts(Server.Req r, String followId) {
        JsonObject out = new JsonObject();
        String[][] names = {{"followDiabetesDTO", "followDiabetesMongo"}, {"followBloodDTO", "followBloodMongo"}};
        for (String[] n : names) {
            JsonElement part = r.params.get(n[0]);
            if (part != null && part.isJsonObject()) {
                JsonObject copy = part.getAsJsonObject().deepCopy();
                copy.addProperty("followId", followId);
                out.add(n[1], copy);
            }
        }
        return out;
    }

    private static JsonObject own(Server s, Server.Req r, String id) {
        JsonObject follow = s.store.get("follows", id);
        if (follow == null || !Store.str(follow, "doctorUserId").equals(Store.str(r.doctor, "doctorUserId"))) {
            throw new Server.Fail("NOT_FOUND", "随访记录不存在");
        }
        return follow;
    }

    private static JsonObject page(Server s, Server.Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject f) -> Long.parseLong(Store.str(f, "endTime"))).reversed());
        JsonObject page = Store.page(rows, r);
        com.google.gson.JsonArray elements = new com.google.gson.JsonArray();
        for (JsonElement f : page.getAsJsonArray("elements")) elements.add(element(s, f.getAsJsonObject()));
        page.add("elements", elements);
        return page;
    }

    /** A row of the lists (FollowClassifyBean.ElementBean). */
    private static JsonObject element(Server s, JsonObject follow) {
        JsonObject e = new JsonObject();
        String patientId = Store.str(follow, "patientUserId");
        JsonObject patient = patient(s, patientId);
        JsonObject doctor = doctor(s, Store.str(follow, "doctorUserId"));
        e.addProperty("id", Store.str(follow, "id"));
        e.addProperty("patientUserId", patientId);
        e.addProperty("patientUserName", field(patient, "name"));
        e.addProperty("patientAvatarUrl", field(patient, "avatarUrl"));
        e.addProperty("age", field(patient, "age"));
        e.addProperty("diabetesStatus", field(patient, "diabetesStatus"));
        e.addProperty("highBloodStatus", field(patient, "highBloodStatus"));
        for (String k : new String[]{"content", "startTime", "endTime", "userStatus", "type"}) e.addProperty(k, Store.str(follow, k));
        e.addProperty("doctorUserName", field(doctor, "name"));
        e.addProperty("doctorAvatarUrl", field(doctor, "avatarUrl"));
        e.add("equipCheckRecordVO", lastCheck(s, patientId));
        return e;
    }

    /** The patient's latest blood-pressure or glucose reading (EquipCheckRecordVO), or null. */
    private static JsonObject lastCheck(Server s, String patientId) {
        JsonObject last = null;
        for (String table : new String[]{"bloodPressures", "glucoses"}) {
            for (JsonObject row : s.store.find(table, x -> Store.str(x, "patientUserId").equals(patientId) || Store.str(x, "userId").equals(patientId))) {
                if (last == null || Long.parseLong(Store.str(row, "inspectionTime")) > Long.parseLong(Store.str(last, "inspectionTime"))) {
                    last = row;
                }
            }
        }
        if (last == null) return null;
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"id", "diseaseType", "inspectionTime"}) vo.addProperty(k, Store.str(last, k));
        vo.addProperty("patientUserId", patientId);
        return vo;
    }

    /** A patient record of the record part, by its id or patientUserId; null when unknown. */
    private static JsonObject patient(Server s, String id) {
        JsonObject p = s.store.get("patients", id);
        return p != null ? p : s.store.first("patients", x -> Store.str(x, "patientUserId").equals(id));
    }

    private static JsonObject doctor(Server s, String doctorUserId) {
        return s.store.first("doctors", d -> Store.str(d, "doctorUserId").equals(doctorUserId));
    }

    private static String field(JsonObject row, String key) {
        return row == null ? "" : Store.str(row, key);
    }
}
