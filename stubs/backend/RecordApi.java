// Stand-in for the app's backend server: the record endpoints (patients and their archives, the record tab's list,
// sites of the exam-station login, personal file, collection), shaped as the record beans read them
// (RecordTransferMainClassifyBean, RecordSearchPatientBean, RecordPersonalFileBean, HospitalSiteBean). Patients
// come from the seed's "patients" table and what the archive form sends; a patient's signing doctor is the
// doctor's record id (what the app's UserInfoUtil.getDoctorId() reads from /doctor/info's userId). The latest
// readings, follow-up and prescription shown with a patient are taken from the tables the device, follow and
// user endpoints keep (ecgRecords as DeviceApi shapes them, bloodPressures, glucoses, follows, prescriptions as UserApi shapes them).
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

        // Card recognition: a plain stand-in that reads the text a card picture carries in its JPEG comment (what the
        // camera stand-in keeps there); the front of an ID card from the uploaded object, the social-security card
        // from the multipart upload.
        s.route("POST", "/doctor/ocr", r -> {
            String url = r.str("imageUrl");
            if (!url.startsWith(s.url() + "/")) throw new Server.Fail("OCR_FAIL", "图片地址无效");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            if (c.getResponseCode() != 200) throw new Server.Fail("OCR_FAIL", "图片不存在");
            try (java.io.InputStream in = c.getInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return card(out.toByteArray());
            }
        });
        s.route("POST", "/doctor/ocr/social", r -> card(r.bytes));

        // An exam's person by its check number (seed physicalExams), as HomeOcrIdBean.
        s.route("POST", "/doctor/ocr/barCode", r -> {
            JsonObject exam = s.store.first("physicalExams", e -> Store.str(e, "thirdCheckNum").equals(r.str("checkNum").trim()));
            if (exam == null) throw new Server.Fail("NOT_FOUND", "未查询到体检信息");
            return region(exam);
        });

        // Statistics of the doctor's patients' readings, per day (China time), newest day first.
        s.route("GET", "/doctor/equipment/statistics", r -> {
            List<JsonObject> ecg = ecgRows(s, r, "");
            java.util.TreeMap<Long, JsonObject> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject row : ecg) {
                JsonObject day = days.computeIfAbsent(day(time(row)), RecordApi::ecgDay);
                count(day, "totalCount");
                count(day, state(row));
            }
            for (JsonObject open : openRecordings(s, r, "")) count(days.computeIfAbsent(day(millis(open, "ecgStartTime")), RecordApi::ecgDay), "waitUploadCount");
            JsonObject page = Store.page(new java.util.ArrayList<>(days.values()), r);
            JsonObject expand = new JsonObject();
            expand.addProperty("peopleNumber", ecg.stream().map(e -> Store.str(e, "patientUserId")).distinct().count());
            expand.addProperty("frequency", ecg.size());
            page.add("expand", expand);
            return page;
        });

        // ECG recordings of one day by state: not uploaded yet (open on a recorder), waiting to print, waiting for
        // audit, and all uploaded.
        for (String list : new String[]{"waitUploadList", "waitPrintList", "waitAuditList", "monitorList"}) {
            s.route("GET", "/doctor/equipment/statistics/" + list, r -> {
                List<JsonObject> rows = new java.util.ArrayList<>();
                if (list.equals("waitUploadList")) {
                    for (JsonObject open : openRecordings(s, r, r.str("startTime"))) rows.add(ecgElement(s, open, millis(open, "ecgStartTime")));
                } else {
                    String wanted = list.equals("waitPrintList") ? "waitPrintCount" : list.equals("waitAuditList") ? "waitAuditCount" : "";
                    for (JsonObject rec : ecgRows(s, r, r.str("startTime"))) {
                        if (wanted.isEmpty() || state(rec).equals(wanted)) rows.add(ecgElement(s, rec, time(rec)));
                    }
                }
                JsonObject page = Store.page(rows, r);
                JsonObject expand = new JsonObject();
                expand.addProperty("totalNumber", String.valueOf(rows.stream().map(e -> Store.str(e, "userId")).distinct().count()));
                expand.addProperty("totalCount", String.valueOf(rows.size()));
                expand.addProperty("expand", String.valueOf(rows.size()));
                page.add("expand", expand);
                return page;
            });
        }

        for (String kind : new String[]{"bloodPressure", "bloodGlucose"}) {
            String table = kind.equals("bloodPressure") ? "bloodPressures" : "glucoses";
            // Per day: people, readings and abnormal readings.
            s.route("GET", "/doctor/equipment/" + kind + "/management", r -> {
                List<JsonObject> readings = readings(s, r, table, "");
                java.util.TreeMap<Long, List<JsonObject>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
                for (JsonObject row : readings) days.computeIfAbsent(day(time(row)), d -> new java.util.ArrayList<>()).add(row);
                List<JsonObject> elements = new java.util.ArrayList<>();
                for (java.util.Map.Entry<Long, List<JsonObject>> d : days.entrySet()) {
                    JsonObject e = counts(d.getValue(), table);
                    e.addProperty("monitorTime", String.valueOf(d.getKey()));
                    elements.add(e);
                }
                JsonObject page = Store.page(elements, r);
                page.add("expand", counts(readings, table));
                return page;
            });
            // The readings of one day, all or only the abnormal ones.
            s.route("GET", "/doctor/equipment/" + kind + "/management/info", r -> {
                List<JsonObject> readings = readings(s, r, table, r.str("startTime"));
                if (Boolean.parseBoolean(r.str("abnormal"))) readings.removeIf(e -> !abnormal(e, table));
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject row : readings) {
                    JsonObject p = s.store.get("patients", Store.str(row, "patientUserId"));
                    JsonObject e = new JsonObject();
                    for (String f : new String[]{"name", "phone", "idCard", "avatarUrl"}) e.addProperty(f, p == null ? "" : Store.str(p, f));
                    e.addProperty("age", p == null ? 0 : num(p, "age"));
                    e.addProperty("inspectionTime", time(row));
                    for (String f : new String[]{"glucoseScore", "shrinkHighPressure", "diastoleLowPressure"}) e.addProperty(f, number(row, f));
                    e.addProperty("equipmentResourceType", Store.str(row, "equipmentResourceType"));
                    e.addProperty("detectType", Store.str(row, "detectType"));
                    rows.add(e);
                }
                JsonObject page = Store.page(rows, r);
                page.add("expand", counts(readings, table));
                return page;
            });
        }

        // The exam-station login's three levels: communities, their centers, the centers' service stations.
        s.route("GET", "/doctor/hospital/community", r -> Store.page(s.store.find("examSites", h -> Store.str(h, "level").equals("COMMUNITY")), r));
        s.route("GET", "/doctor/hospital/center/{id}", r -> Store.page(sites(s, "CENTER", r.vars.get("id")), r));
        s.route("GET", "/doctor/hospital/service/{id}", r -> Store.page(sites(s, "SERVICE", r.vars.get("id")), r));
    }

    private static final long DAY = 24 * 3600_000L;
    /** Days are counted in China time (GMT+8), as the app shows them. */
    private static final long ZONE = 8 * 3600_000L;

    private static long day(long millis) {
        return Math.floorDiv(millis + ZONE, DAY) * DAY - ZONE;
    }

    private static boolean mine(Server s, Server.Req r, String patientId) {
        JsonObject p = s.store.get("patients", patientId);
        return p != null && Store.str(p, "doctorUserId").equals(Store.str(r.doctor, "id"));
    }

    /** Rows of a table about the doctor's patients whose time falls on the day of startTime (any day when empty). */
    private static List<JsonObject> ofMyPatients(Server s, Server.Req r, String table, String timeField, String startTime) {
        List<JsonObject> rows = s.store.find(table, e -> mine(s, r, Store.str(e, "patientUserId"))
                && (startTime.isEmpty() || day(ecgTime(e, timeField)) == day(Long.parseLong(startTime))));
        rows.sort((a, b) -> Long.compare(ecgTime(b, timeField), ecgTime(a, timeField)));
        return rows;
    }

    /** A time field in milliseconds; an ECG record without takeTime counts from its upload. */
    private static long ecgTime(JsonObject row, String field) {
        long t = millis(row, field);
        return t == 0 ? millis(row, "createTime") : t;
    }

    private static List<JsonObject> ecgRows(Server s, Server.Req r, String startTime) {
        List<JsonObject> rows = ofMyPatients(s, r, "ecgRecords", "takeTime", startTime);
        for (JsonObject row : rows) row.addProperty("inspectionTime", String.valueOf(ecgTime(row, "takeTime")));
        return rows;
    }

    /** Recordings still open on a recorder, not uploaded yet (the device endpoints' equipmentStates). */
    private static List<JsonObject> openRecordings(Server s, Server.Req r, String startTime) {
        return ofMyPatients(s, r, "equipmentStates", "ecgStartTime", startTime);
    }

    private static JsonObject ecgDay(long day) {
        JsonObject d = new JsonObject();
        d.addProperty("monitorTime", String.valueOf(day));
        for (String c : new String[]{"totalCount", "waitAuditCount", "waitPrintCount", "waitUploadCount"}) d.addProperty(c, 0);
        return d;
    }

    private static void count(JsonObject day, String counter) {
        if (!counter.isEmpty()) day.addProperty(counter, day.get(counter).getAsInt() + 1);
    }

    /** Where an uploaded report stands: not audited yet, or audited and not printed yet ("" when neither). */
    private static String state(JsonObject rec) {
        String audit = Store.str(rec, "auditStatus");
        if (audit.isEmpty() || audit.equals("TO_AUDIT") || audit.equals("TO_HOSPITAL_AUDIT")) return "waitAuditCount";
        boolean audited = audit.equals("HOSPITAL_COMPLETE_AUDIT") || audit.equals("PLATFORM_COMPLETE_AUDIT");
        return audited && !"true".equals(Store.str(rec, "printed")) ? "waitPrintCount" : "";
    }

    /** A recording with its patient, as RecordEcgDataStaeItemBean.Element. */
    private static JsonObject ecgElement(Server s, JsonObject row, long time) {
        JsonObject p = s.store.get("patients", Store.str(row, "patientUserId"));
        JsonObject e = new JsonObject();
        e.addProperty("userId", Store.str(row, "patientUserId"));
        e.addProperty("userName", p == null ? "" : Store.str(p, "name"));
        e.addProperty("age", p == null ? 0 : num(p, "age"));
        for (String f : new String[]{"idCard", "avatarUrl", "phone"}) e.addProperty(f, p == null ? "" : Store.str(p, f));
        e.addProperty("inspectionTime", String.valueOf(time));
        e.addProperty("deviceSn", Store.str(row, "deviceSn"));
        e.addProperty("deviceStatus", Store.str(row, "deviceStatus"));
        e.addProperty("auditStatus", Store.str(row, "auditStatus").isEmpty() ? "TO_AUDIT" : Store.str(row, "auditStatus"));
        return e;
    }

    private static List<JsonObject> readings(Server s, Server.Req r, String table, String startTime) {
        return ofMyPatients(s, r, table, "inspectionTime", startTime);
    }

    /** People, readings and abnormal readings among the rows. */
    private static JsonObject counts(List<JsonObject> rows, String table) {
        JsonObject c = new JsonObject();
        c.addProperty("peopleNumber", rows.stream().map(e -> Store.str(e, "patientUserId")).distinct().count());
        c.addProperty("frequency", rows.size());
        c.addProperty("exceptionFrequency", rows.stream().filter(e -> abnormal(e, table)).count());
        return c;
    }

    /** Blood pressure outside 90-139 / 60-89 mmHg; glucose outside 3.9-6.9 mmol/L fasting, 3.9-11.0 otherwise. */
    private static boolean abnormal(JsonObject row, String table) {
        if (table.equals("bloodPressures")) {
            int high = num(row, "shrinkHighPressure");
            int low = num(row, "diastoleLowPressure");
            return high >= 140 || low >= 90 || high < 90 || low < 60;
        }
        double score = number(row, "glucoseScore").doubleValue();
        return score < 3.9 || score >= (Store.str(row, "detectType").equals("LIMOSIS") ? 7.0 : 11.1);
    }

    private static Number number(JsonObject row, String field) {
        try {
            double v = Double.parseDouble(Store.str(row, field));
            return field.equals("glucoseScore") ? (Number) v : (Number) (int) v;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The card's fields from the comment segment right after a JPEG's start marker in the bytes, as HomeOcrIdBean. */
    private static JsonObject card(byte[] bytes) {
        for (int i = 0; i + 6 < bytes.length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && (bytes[i + 1] & 0xFF) == 0xD8 && (bytes[i + 2] & 0xFF) == 0xFF && (bytes[i + 3] & 0xFF) == 0xFE) {
                int length = ((bytes[i + 4] & 0xFF) << 8 | (bytes[i + 5] & 0xFF)) - 2;
                JsonObject card = new JsonObject();
                for (String line : new String(bytes, i + 6, Math.min(length, bytes.length - i - 6), java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
                    String[] kv = line.split("=", 2);
                    if (kv.length == 2) card.addProperty(kv[0].trim(), kv[1].trim());
                }
                if (!Store.str(card, "idCard").isEmpty()) return region(card);
            }
        }
        throw new Server.Fail("OCR_FAIL", "未识别到证件信息");
    }

    private static final java.util.regex.Pattern REGION = java.util.regex.Pattern.compile("^(.+?(?:省|自治区))?(.+?(?:自治州|州(?!市)|市|盟))?(.+?(?:区|县|旗|市))?");

    /** Province, city and district read from the address (a municipality is its own province). */
    private static JsonObject region(JsonObject person) {
        JsonObject out = person.deepCopy();
        java.util.regex.Matcher m = REGION.matcher(Store.str(person, "address"));
        if (m.find()) {
            out.addProperty("province", m.group(1) != null ? m.group(1) : m.group(2) == null ? "" : m.group(2));
            out.addProperty("city", m.group(2) == null ? "" : m.group(2));
            out.addProperty("area", m.group(3) == null ? "" : m.group(3));
        }
        return out;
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
        // a 24-hour recording still open on a recorder (the device endpoints' equipmentStates)
        JsonObject open = s.store.first("equipmentStates", o -> Store.str(o, "patientUserId").equals(Store.str(p, "id")));
        e.add("equipmentState", open == null ? JsonNull.INSTANCE : open);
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
        f.add("userTemplateVO", prescription == null ? JsonNull.INSTANCE : UserApi.prescription(s, prescription));
        return f;
    }
}
