// Stand-in for the app's backend server: the record endpoints (patients and their archives, the record tab's list,
// sites of the exam-station login, personal file, collection), shaped as the record beans read them
// (RecordTransferMainClassifyBean, RecordSearchPatientBean, RecordPersonalFileBean, HospitalSiteBean). Patients
// come from the seed's "patients" table and what the archive form sends; a patient's signing doctor is the
// doctor's record id (what the app's UserInfoUtil.getDoctorId() reads from /doctor/info's userId). The latest
// readings, follow-up and prescription shown with a patient are taken from the tables the device, follow and
// user endpoints keep (ecgRecords as DeviceApi shapes them, bloodPressures, glucoses, follows, prescriptions).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

final class RecordApi {

    private RecordApi() {
    }

    static void register(Server s) {
        // The record tab: the doctor's signed patients, newest archive first, searched by name, ID card or phone.
        s.route("GET", "/doctor/transfer/record", r -> {
            String me = Store.str(r.doctor, "id");
            JsonObject page = Store.page(search(s, r.str("keyWord"), p -> Store.str(p, "doctorUserId").equals(me)), r);
            page.addProperty("expand", "");
            page.add("elements", map(page.getAsJsonArray("elements"), p -> transferElement(s, p)));
            return page;
        });

        // Every patient of the service (signed or not), for the search that signs or builds an archive.
        s.route("GET", "/doctor/patient/app", r -> searchPage(s, r, search(s, r.str("keyWord"), p -> true)));

        // The doctor's own patients, for the patient picker.
        s.route("GET", "/doctor/patient", r -> {
            String me = Store.str(r.doctor, "id");
            return searchPage(s, r, search(s, r.str("keyWord"), p -> Store.str(p, "doctorUserId").equals(me)));
        });

        s.route("GET", "/doctor/patient/{id}", r -> personalFile(s, r, patient(s, r.vars.get("id"))));

        // Signs patients to the calling doctor; an archive is needed, and a doctor signs for no one else.
        s.route("PUT", "/doctor/archives/archivesDoctor", r -> {
            String me = Store.str(r.doctor, "id");
            String doctor = r.str("doctorUserId");
            if (!doctor.isEmpty() && !doctor.equals(me)) throw new Server.Fail("NO_PERMISSION", "不能为其他医生签约");
            JsonElement ids = r.params.get("patientUserIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Server.Fail("PARAM_ERROR", "请选择签约用户");
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject p = patient(s, id.isJsonNull() ? "" : id.getAsString());
                if (!p.has("archive")) throw new Server.Fail("NO_ARCHIVE", "该用户尚未建档");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("doctorUserId", me);
            for (JsonElement id : ids.getAsJsonArray()) s.store.update("patients", id.getAsString(), sign);
            return null;
        });

        // A new archive: for the patient named, for the patient with this ID card, or for a new patient; the
        // archive's patient is signed to the calling doctor.
        s.route("POST", "/doctor/archives", r -> {
            JsonObject p;
            String id = r.str("patientUserId");
            if (!id.isEmpty()) {
                p = patient(s, id);
            } else {
                String idCard = checkForm(r);
                p = s.store.first("patients", e -> Store.str(e, "idCard").equalsIgnoreCase(idCard) && !idCard.isEmpty());
                if (p == null) p = s.store.insert("patients", new JsonObject());
            }
            if (p.has("archive")) throw new Server.Fail("ARCHIVE_EXISTS", "该用户已建档");
            JsonObject stored = saveArchive(s, r, p);
            JsonObject out = new JsonObject();
            out.addProperty("userId", Store.str(stored, "id"));
            return out;
        });

        // A changed archive, or the archive of a patient signed anew (re-sign): kept, and signed to the caller.
        s.route("PUT", "/doctor/archives", r -> {
            JsonObject p = patient(s, r.str("patientUserId"));
            if (!p.has("archive")) throw new Server.Fail("NO_ARCHIVE", "该用户尚未建档");
            saveArchive(s, r, p);
            return null;
        });

        s.route("POST", "/doctor/collection", r -> {
            JsonObject p = patient(s, r.str("patientId"));
            String me = Store.str(r.doctor, "id");
            JsonArray collectors = p.has("collectors") ? p.getAsJsonArray("collectors") : new JsonArray();
            collectors.remove(new com.google.gson.JsonPrimitive(me));
            if (r.str("collectionStatus").equals("COLLECTED")) {
                collectors.add(me);
            } else if (!r.str("collectionStatus").equals("UNCOLLECTED")) {
                throw new Server.Fail("PARAM_ERROR", "收藏状态错误");
            }
            JsonObject change = new JsonObject();
            change.add("collectors", collectors);
            s.store.update("patients", Store.str(p, "id"), change);
            return null;
        });

        // The exam-station login's three levels: communities, their centers, the centers' service stations.
        s.route("GET", "/doctor/hospital/community", r -> Store.page(s.store.find("examSites", h -> Store.str(h, "level").equals("COMMUNITY")), r));
        s.route("GET", "/doctor/hospital/center/{id}", r -> Store.page(sites(s, "CENTER", r.vars.get("id")), r));
        s.route("GET", "/doctor/hospital/service/{id}", r -> Store.page(sites(s, "SERVICE", r.vars.get("id")), r));
    }

    interface Filter {
        boolean test(JsonObject patient);
    }

    interface Shape {
        JsonObject of(JsonObject row);
    }

    static JsonObject patient(Server s, String id) {
        JsonObject p = s.store.get("patients", id);
        if (p == null) throw new Server.Fail("NOT_FOUND", "用户不存在");
        return p;
    }

    /** Patients passing the filter whose name, ID card or phone holds the keyword. */
    static List<JsonObject> search(Server s, String keyWord, Filter filter) {
        String k = keyWord.trim();
        return s.store.find("patients", p -> filter.test(p) && (k.isEmpty() || Store.str(p, "name").contains(k)
                || Store.str(p, "idCard").contains(k) || Store.str(p, "phone").contains(k)));
    }

    private static JsonArray map(JsonArray rows, Shape shape) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(shape.of(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> sites(Server s, String level, String parent) {
        return s.store.find("examSites", h -> Store.str(h, "level").equals(level) && Store.str(h, "parentId").equals(parent));
    }

    /** A page of patients as RecordSearchPatientBean reads them. */
    private static JsonObject searchPage(Server s, Server.Req r, List<JsonObject> rows) {
        JsonObject page = Store.page(rows, r);
        page.add("elements", map(page.getAsJsonArray("elements"), p -> searchElement(s, r, p)));
        JsonObject expand = new JsonObject();
        expand.addProperty("expand", String.valueOf(rows.size()));
        page.add("expand", expand);
        return page;
    }

    private static final String[] PLAIN = {"id", "name", "gender", "phone", "contact", "idCard", "doctorUserId", "province",
            "city", "area", "address", "highBloodStatus", "diabetesStatus", "heartRateStatus", "healthStatus", "avatarUrl", "birthday"};

    private static JsonObject searchElement(Server s, Server.Req r, JsonObject p) {
        JsonObject e = new JsonObject();
        for (String f : PLAIN) e.addProperty(f, Store.str(p, f));
        for (String f : new String[]{"age", "height", "weight"}) e.addProperty(f, num(p, f));
        doctor(s, p, e);
        e.addProperty("isArchives", p.has("archive"));
        e.addProperty("isCollected", collected(r, p));
        e.add("archivesMongo", archivesMongo(p));
        return e;
    }

    private static void doctor(Server s, JsonObject p, JsonObject into) {
        JsonObject d = s.store.get("doctors", Store.str(p, "doctorUserId"));
        into.addProperty("doctorUserName", d == null ? "" : Store.str(d, "name"));
        into.addProperty("doctorUserPhone", d == null ? "" : Store.str(d, "phone"));
    }

    private static boolean collected(Server.Req r, JsonObject p) {
        return p.has("collectors") && p.getAsJsonArray("collectors").contains(new com.google.gson.JsonPrimitive(Store.str(r.doctor, "id")));
    }

    static int num(JsonObject row, String key) {
        try {
            return (int) Double.parseDouble(Store.str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The archive as ArchivesMongo reads it: what the form stored, with the patient's own fields; null without one. */
    static JsonElement archivesMongo(JsonObject p) {
        if (!p.has("archive")) return JsonNull.INSTANCE;
        JsonObject a = p.getAsJsonObject("archive").deepCopy();
        for (String f : new String[]{"name", "idCard", "phone", "avatarUrl", "province", "city", "area", "address", "contact", "doctorUserId"}) {
            a.addProperty(f, Store.str(p, f));
        }
        a.addProperty("height", num(p, "height"));
        a.addProperty("weight", num(p, "weight"));
        a.addProperty("patientUserId", Store.str(p, "id"));
        return a;
    }

    /** The archive form's own fields of the patient; the rest of what it sends is the archive. */
    private static final String[] PATIENT = {"name", "idCard", "phone", "avatarUrl", "province", "city", "area", "address", "contact", "height", "weight"};
    private static final String[] NUMBERS = {"height", "weight", "dayDrink", "daySmoking", "weekMovement", "minuteMovement", "dayFood",
            "daySalt", "shrinkHighPressure", "diastoleLowPressure", "heartRate"};
    private static final java.util.regex.Pattern ID_CARD = java.util.regex.Pattern.compile("\\d{17}[\\dXx]");

    /** Checks and stores what the archive form sends; the patient's age and gender follow from the ID card. */
    private static JsonObject saveArchive(Server s, Server.Req r, JsonObject p) {
        String idCard = checkForm(r);
        JsonObject other = s.store.first("patients", e -> Store.str(e, "idCard").equalsIgnoreCase(idCard) && !Store.str(e, "id").equals(Store.str(p, "id")));
        if (other != null) throw new Server.Fail("ID_CARD_EXISTS", "该身份证号已被其他用户使用");
        JsonObject archive = p.has("archive") ? p.getAsJsonObject("archive") : new JsonObject();
        JsonObject change = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (e.getKey().equals("patientUserId") || e.getValue().isJsonNull()) continue;
            JsonElement v = e.getValue();
            if (java.util.Arrays.asList(NUMBERS).contains(e.getKey()) && v.isJsonPrimitive()) {
                v = new com.google.gson.JsonPrimitive(num(e.getValue().getAsJsonPrimitive()));
            }
            (java.util.Arrays.asList(PATIENT).contains(e.getKey()) ? change : archive).add(e.getKey(), v);
        }
        int year = Integer.parseInt(idCard.substring(6, 10));
        change.addProperty("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        change.addProperty("age", java.time.Year.now().getValue() - year);
        change.addProperty("gender", (idCard.charAt(16) - '0') % 2 == 1 ? "MALE" : "FEMALE");
        change.addProperty("doctorUserId", Store.str(r.doctor, "id"));
        change.add("archive", archive);
        return s.store.update("patients", Store.str(p, "id"), change);
    }

    /** The form's required fields; returns the ID card. */
    private static String checkForm(Server.Req r) {
        if (r.str("name").trim().isEmpty()) throw new Server.Fail("PARAM_ERROR", "请输入姓名");
        String idCard = r.str("idCard").trim();
        if (!ID_CARD.matcher(idCard).matches()) throw new Server.Fail("PARAM_ERROR", "身份证号格式不正确");
        return idCard;
    }

    private static int num(com.google.gson.JsonPrimitive v) {
        try {
            return (int) Double.parseDouble(v.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A row of the record tab (RecordTransferMainClassifyBean.ElementBean). */
    private static JsonObject transferElement(Server s, JsonObject p) {
        JsonObject e = new JsonObject();
        e.addProperty("patientUserId", Store.str(p, "id"));
        e.addProperty("doctorUserId", Store.str(p, "doctorUserId"));
        JsonObject d = s.store.get("doctors", Store.str(p, "doctorUserId"));
        e.addProperty("doctorName", d == null ? "" : Store.str(d, "name"));
        JsonObject info = new JsonObject();
        for (String f : new String[]{"name", "avatarUrl", "idCard", "diabetesStatus", "highBloodStatus", "healthStatus", "age", "height", "weight"}) {
            info.addProperty(f, Store.str(p, f));
        }
        info.addProperty("patientUserId", Store.str(p, "id"));
        info.add("equipCheckRecordVO", lastCheck(s, p));
        JsonObject follow = latest(s, "follows", "patientUserId", Store.str(p, "id"), "startTime");
        info.add("followRecordVO", follow == null ? JsonNull.INSTANCE : follow);
        e.add("transferPatientInfoVO", info);
        e.add("equipmentState", JsonNull.INSTANCE);
        return e;
    }

    /** The newest reading of any kind, as EquipCheckRecordVO: its time and the disease it concerns. */
    private static JsonElement lastCheck(Server s, JsonObject p) {
        JsonObject best = null;
        for (JsonObject row : new JsonObject[]{lastEcg(s, Store.str(p, "id")), lastReading(s, "bloodPressures", p), lastReading(s, "glucoses", p)}) {
            if (row != null && (best == null || time(row) > time(best))) best = row;
        }
        if (best == null) return JsonNull.INSTANCE;
        JsonObject vo = new JsonObject();
        vo.addProperty("id", Store.str(best, "id"));
        vo.addProperty("patientUserId", Store.str(p, "id"));
        vo.addProperty("inspectionTime", String.valueOf(time(best)));
        vo.addProperty("diseaseType", Store.str(best, "diseaseType"));
        return vo;
    }

    /** The patient's latest ECG report, as the device endpoints list them (EquipmentHeartRate). */
    private static JsonObject lastEcg(Server s, String patientId) {
        JsonObject best = null;
        for (JsonObject rec : s.store.find("ecgRecords", e -> Store.str(e, "patientUserId").equals(patientId))) {
            JsonObject e = DeviceApi.heartElement(s, rec);
            if (best == null || time(e) >= time(best)) best = e;
        }
        return best;
    }

    private static JsonObject lastReading(Server s, String table, JsonObject p) {
        return latest(s, table, "patientUserId", Store.str(p, "id"), "inspectionTime");
    }

    static long time(JsonObject row) {
        return millis(row, "inspectionTime");
    }

    static long millis(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The row of a table about a patient with the latest time (epoch milliseconds) in the given field, or null. */
    static JsonObject latest(Server s, String table, String patientField, String patientId, String timeField) {
        JsonObject best = null;
        for (JsonObject row : s.store.find(table, t -> Store.str(t, patientField).equals(patientId))) {
            if (best == null || millis(row, timeField) >= millis(best, timeField)) best = row;
        }
        return best;
    }

    /** The personal file (RecordPersonalFileBean): the patient, the archive, the latest readings and prescription. */
    private static JsonObject personalFile(Server s, Server.Req r, JsonObject p) {
        JsonObject f = searchElement(s, r, p);
        String id = Store.str(p, "id");
        JsonObject ecg = lastEcg(s, id);
        f.add("equipmentHeartRate", ecg == null ? JsonNull.INSTANCE : ecg);
        JsonObject bp = lastReading(s, "bloodPressures", p);
        f.add("equipmentBloodPressure", bp == null ? JsonNull.INSTANCE : bp);
        JsonObject glucose = lastReading(s, "glucoses", p);
        f.add("equipmentGlucose", glucose == null ? JsonNull.INSTANCE : glucose);
        JsonObject prescription = latest(s, "prescriptions", "patientUserId", id, "updateTime");
        f.add("userTemplateVO", prescription == null ? JsonNull.INSTANCE : prescription);
        return f;
    }
}
