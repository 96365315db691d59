// Stand-in for the app's backend server: the "me" tab's endpoints (collected patients, ring tones, complaint,
// education prescriptions and their templates, relatives, address book, KPI, WeChat login and binding), shaped as
// the user beans read them. Ring tones, templates, relatives and KPI figures are seed data ("bells", "templates",
// "relatives", "kpis"; a KPI row counts for the month monthsAgo months before the current one); prescriptions,
// addresses, complaints and WeChat bindings are what the app sends. Collections are the patients' "collectors"
// (kept by RecordApi's POST /doctor/collection).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wechat.WeChat;

final class UserApi {

    private UserApi() {
    }

    static void register(Server s) {
        s.route("GET", "/doctor/patient/collection", r -> {
            JsonPrimitive me = new JsonPrimitive(Store.str(r.doctor, "id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.store.find("patients", p -> p.has("collectors") && p.getAsJsonArray("collectors").contains(me))) {
                JsonObject e = copy(p, "id", "name", "avatarUrl", "diabetesStatus", "highBloodStatus");
                e.addProperty("isCollection", true);
                rows.add(e);
            }
            return Store.page(rows, r);
        });

        s.route("GET", "/doctor/music/list", r -> {
            List<JsonObject> rows = s.store.find("bells", b -> true);
            for (JsonObject b : rows) b.addProperty("url", s.url() + "/public/music/" + Store.str(b, "id") + ".mp3");
            return Store.page(rows, r);
        });

        s.open("GET", "/public/music/{file}", r -> {
            JsonObject bell = s.store.get("bells", r.vars.get("file").replace(".mp3", ""));
            if (bell == null) return new Server.Raw(404, "text/plain", new byte[0]);
            // The body is a short UTF-8 text naming the tone, not MP3 audio, though it is sent as
            // audio/mpeg, so a player given this URL has no real tone to decode.
            return new Server.Raw(200, "audio/mpeg", ("placeholder tone " + Store.str(bell, "name")).getBytes(StandardCharsets.UTF_8));
        });

        s.route("POST", "/public/report", r -> {
            JsonElement content = r.params.get("content");
            if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
                throw new Server.Fail("PARAM_ERROR", "请选择投诉原因");
            }
            JsonObject report = new JsonObject();
            report.add("content", content);
            report.addProperty("doctorUserId", r.doctor == null ? "" : Store.str(r.doctor, "id"));
            report.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            s.store.insert("reports", report);
            return null;
        });

        s.route("GET", "/doctor/template", r -> {
            JsonObject out = new JsonObject();
            out.add("elements", array(s.store.find("templates", t -> true)));
            return out;
        });

        // A doctor's prescriptions, newest first; for one patient when patientUserId is given.
        s.route("GET", "/doctor/user/template", r -> {
            String patient = r.str("patientUserId");
            String phone = r.str("doctorPhone");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.store.find("prescriptions", t -> (patient.isEmpty() || Store.str(t, "patientUserId").equals(patient))
                    && (phone.isEmpty() || Store.str(t, "doctorPhone").equals(phone)))) {
                rows.add(0, prescription(s, t));
            }
            return Store.page(rows, r);
        });

        s.route("GET", "/doctor/user/template/{id}", r -> prescription(s, owned(s, "prescriptions", r)));

        s.route("POST", "/doctor/user/template", r -> {
            JsonObject patient = s.store.get("patients", r.str("patientUserId"));
            if (patient == null) throw new Server.Fail("PARAM_ERROR", "请选择就诊人");
            JsonObject t = templates(r);
            String now = String.valueOf(System.currentTimeMillis());
            t.addProperty("patientUserId", r.str("patientUserId"));
            t.addProperty("hospitalId", Store.str(r.doctor, "hospitalId"));
            t.addProperty("doctorUserId", Store.str(r.doctor, "id"));
            t.addProperty("doctorName", Store.str(r.doctor, "name"));
            t.addProperty("doctorPhone", Store.str(r.doctor, "phone"));
            t.addProperty("doctorAvatarUrl", Store.str(r.doctor, "avatarUrl"));
            t.addProperty("createTime", now);
            t.addProperty("updateTime", now);
            s.store.insert("prescriptions", t);
            return null;
        });

        s.route("PUT", "/doctor/user/template/{id}", r -> {
            JsonObject t = templates(r);
            t.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            s.store.update("prescriptions", Store.str(owned(s, "prescriptions", r), "id"), t);
            return null;
        });

        s.route("GET", "/doctor/relatives", r -> Store.page(s.store.find("relatives", x -> Store.str(x, "userId").equals(r.str("userId"))), r));

        // The signed-in user's delivery addresses; one of them is the default.
        s.route("GET", "/patient/address", r -> Store.page(s.store.find("addresses", a -> mine(r, a)), r));

        s.route("POST", "/patient/address", r -> {
            JsonObject a = address(r);
            a.addProperty("userId", Store.str(r.doctor, "id"));
            boolean first = s.store.find("addresses", x -> mine(r, x)).isEmpty();
            a.addProperty("isDefault", first || Boolean.parseBoolean(r.str("isDefault")));
            String id = Store.str(s.store.insert("addresses", a), "id");
            if (a.get("isDefault").getAsBoolean()) makeDefault(s, r, id);
            return null;
        });

        s.route("PUT", "/patient/address/{id}", r -> {
            String id = Store.str(owned(s, "addresses", r), "id");
            JsonObject a = address(r);
            if (r.params.has("isDefault")) a.addProperty("isDefault", Boolean.parseBoolean(r.str("isDefault")));
            s.store.update("addresses", id, a);
            if (Boolean.parseBoolean(r.str("isDefault"))) makeDefault(s, r, id);
            return null;
        });

        s.route("DELETE", "/patient/address/{id}", r -> {
            s.store.delete("addresses", Store.str(owned(s, "addresses", r), "id"));
            return null;
        });

        s.route("PUT", "/patient/address/{id}/default", r -> {
            makeDefault(s, r, Store.str(owned(s, "addresses", r), "id"));
            return null;
        });

        // The doctor's KPI for the month of "date" (epoch milliseconds; the current month without it).
        s.route("GET", "/doctor/kpi", r -> {
            Calendar asked = Calendar.getInstance();
            if (!r.str("date").isEmpty()) asked.setTimeInMillis(Long.parseLong(r.str("date")));
            Calendar now = Calendar.getInstance();
            int monthsAgo = (now.get(Calendar.YEAR) - asked.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - asked.get(Calendar.MONTH);
            JsonArray list = new JsonArray();
            int finish = 0;
            int equivalentSum = 0;
            for (JsonObject k : s.store.find("kpis", k -> Store.str(k, "doctorUserId").equals(Store.str(r.doctor, "id"))
                    && num(k, "monthsAgo") == monthsAgo)) {
                JsonObject e = copy(k, "kpiType");
                int count = num(k, "finishCount");
                int weight = num(k, "equivalent");
                e.addProperty("finishCount", count);
                e.addProperty("equivalent", weight);
                e.addProperty("equivalentSum", count * weight);
                list.add(e);
                finish += count;
                equivalentSum += count * weight;
            }
            JsonObject out = new JsonObject();
            out.addProperty("kpiFinishCount", finish);
            out.addProperty("kpiEquivalentSum", equivalentSum);
            out.add("doctorKpiVOList", list);
            return out;
        });

        // WeChat login: the code from WeChat names a WeChat user; a doctor bound to that user is logged in,
        // otherwise the app is asked for the doctor's phone (WX_UNBIND) and binds with the same code.
        s.route("POST", "/public/login/app/wechat", r -> {
            String openId = openId(r.str("code"));
            JsonObject doctor = s.store.first("doctors", d -> Store.str(d, "wxOpenId").equals(openId));
            if (doctor == null) throw new Server.Fail("WX_UNBIND", "请绑定手机号");
            s.login(r, Store.str(doctor, "id"));
            return role(doctor);
        });

        s.route("POST", "/public/login/bind", r -> {
            String phone = r.str("phone");
            String code = Server.lastCode(phone);
            if (code == null || !code.equals(r.str("code"))) throw new Server.Fail("SMS_CODE_ERROR", "验证码错误");
            String openId = openId(r.str("jsCode"));
            JsonObject doctor = s.store.first("doctors", d -> Store.str(d, "phone").equals(phone));
            if (doctor == null) throw new Server.Fail("LOGIN_LIMIT", "医生端仅限医师或市场人员登录");
            JsonObject bind = new JsonObject();
            bind.addProperty("wxOpenId", openId);
            s.store.update("doctors", Store.str(doctor, "id"), bind);
            s.login(r, Store.str(doctor, "id"));
            return role(doctor);
        });
    }

    private static String openId(String code) {
        String openId = WeChat.openId(code);
        if (openId == null) throw new Server.Fail("WX_CODE_ERROR", "微信授权已失效，请重新登录");
        return openId;
    }

    /** UserLoginRoleBean. */
    private static JsonObject role(JsonObject doctor) {
        JsonObject role = copy(doctor, "roleType", "name", "avatarUrl");
        role.addProperty("hospitalRoleType", Store.str(doctor, "doctorType"));
        role.addProperty("roleHospitalId", Store.str(doctor, "hospitalId"));
        role.addProperty("userId", Store.str(doctor, "id"));
        return role;
    }

    /** BaseEducationPrescriptionBean: the stored prescription with its patient's name, age, picture and states. */
    static JsonObject prescription(Server s, JsonObject t) {
        JsonObject out = t.deepCopy();
        JsonObject p = s.store.get("patients", Store.str(t, "patientUserId"));
        if (p != null) {
            out.addProperty("patientName", Store.str(p, "name"));
            out.addProperty("patientAvatarUrl", Store.str(p, "avatarUrl"));
            out.addProperty("age", Store.str(p, "age"));
            out.addProperty("diabetesStatus", Store.str(p, "diabetesStatus"));
            out.addProperty("highBloodStatus", Store.str(p, "highBloodStatus"));
        }
        return out;
    }

    /** The chosen templates (name and content of each). */
    private static JsonObject templates(Server.Req r) {
        JsonElement list = r.params.get("templates");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Server.Fail("PARAM_ERROR", "请添加处方模板");
        JsonArray templates = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) templates.add(copy(e.getAsJsonObject(), "id", "name", "content"));
        JsonObject t = new JsonObject();
        t.add("templates", templates);
        return t;
    }

    private static JsonObject address(Server.Req r) {
        for (String f : new String[]{"name", "phone", "province", "city", "area", "detail"}) {
            if (r.str(f).trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "收货地址信息不完整");
        }
        if (!r.str("phone").matches("1\\d{10}")) throw new Server.Fail("PARAM_ERROR", "联系电话格式错误");
        return copy(r.params, "name", "phone", "province", "city", "area", "detail");
    }

    private static void makeDefault(Server s, Server.Req r, String id) {
        for (JsonObject a : s.store.find("addresses", x -> mine(r, x))) {
            JsonObject change = new JsonObject();
            change.addProperty("isDefault", Store.str(a, "id").equals(id));
            s.store.update("addresses", Store.str(a, "id"), change);
        }
    }

    private static boolean mine(Server.Req r, JsonObject row) {
        return Store.str(row, "userId").equals(Store.str(r.doctor, "id"));
    }

    /** The row named by the path's id, when it belongs to the signed-in doctor. */
    private static JsonObject owned(Server s, String table, Server.Req r) {
        JsonObject row = s.store.get(table, r.vars.get("id"));
        String owner = table.equals("addresses") ? "userId" : "doctorUserId";
        if (row == null || !Store.str(row, owner).equals(Store.str(r.doctor, "id"))) throw new Server.Fail("NOT_FOUND", "记录不存在");
        return row;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) out.addProperty(f, Store.str(from, f));
        return out;
    }

    private static int num(JsonObject row, String key) {
        try {
            return Integer.parseInt(Store.str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }
}
