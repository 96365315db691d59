// Stand-in for the app's backend server: the record endpoints (patients and their archives, the record tab's list,
// sites of the exam-station login, personal file, collection), shaped as the record beans read them
// (RecordTransferMainClassifyBean, RecordSearchPatientBean, RecordPersonalFileBean, HospitalSiteBean). Patients
// come from the seed's "patients" table and what the archive form sends; a patient's signing doctor is the
// doctor's record id (what the app's UserInfoUtil.getDoctorId() reads from /doctor/info's userId). The latest
// readings, follow-up and prescription shown with a patient are taken from the tables the device, follow and
// user endpoints keep (heartRates, bloodPressures, glucoses, follows, prescriptions) when they hold any.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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

        // An ECG report as a PDF, written from the stored reading.
        s.open("GET", "/public/report/{id}", r -> {
            String id = r.vars.get("id").replace(".pdf", "");
            JsonObject ecg = s.store.get("heartRates", id);
            if (ecg == null) return new Server.Raw(404, "text/plain", new byte[0]);
            return new Server.Raw(200, "application/pdf", pdf("ECG report " + id + "  heart rate " + Store.str(ecg, "heartRateScore")
                    + " bpm  time " + Store.str(ecg, "inspectionTime")));
        });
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
        String id = Store.str(p, "id");
        JsonObject best = null;
        String disease = "";
        String[][] kinds = {{"heartRates", "patientUserId", "HEART_RATE"}, {"bloodPressures", "userId", "HIGH_BLOOD"}, {"glucoses", "userId", "DIABETES"}};
        for (String[] k : kinds) {
            JsonObject row = latest(s, k[0], k[1], id, "inspectionTime");
            if (row != null && (best == null || time(row) > time(best))) {
                best = row;
                disease = Store.str(row, "diseaseType").isEmpty() ? k[2] : Store.str(row, "diseaseType");
            }
        }
        if (best == null) return JsonNull.INSTANCE;
        JsonObject vo = new JsonObject();
        vo.addProperty("id", Store.str(best, "id"));
        vo.addProperty("patientUserId", id);
        vo.addProperty("inspectionTime", String.valueOf(time(best)));
        vo.addProperty("diseaseType", disease);
        return vo;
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
        JsonObject ecg = latest(s, "heartRates", "patientUserId", id, "inspectionTime");
        if (ecg != null && Store.str(ecg, "pdfUrl").startsWith("/")) ecg.addProperty("pdfUrl", s.url() + Store.str(ecg, "pdfUrl"));
        f.add("equipmentHeartRate", ecg == null ? JsonNull.INSTANCE : ecg);
        JsonObject bp = latest(s, "bloodPressures", "userId", id, "inspectionTime");
        f.add("equipmentBloodPressure", bp == null ? JsonNull.INSTANCE : bp);
        JsonObject glucose = latest(s, "glucoses", "userId", id, "inspectionTime");
        f.add("equipmentGlucose", glucose == null ? JsonNull.INSTANCE : glucose);
        JsonObject prescription = latest(s, "prescriptions", "patientUserId", id, "updateTime");
        f.add("userTemplateVO", prescription == null ? JsonNull.INSTANCE : prescription);
        return f;
    }

    /** A one-page PDF showing one line of text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 780 Td (" + text.replace("\\", "").replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
