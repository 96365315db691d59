// Stand-in for the app's backend server: the device endpoints, shaped as the device part's models send them and its
// beans read them. ECG recorders (seed table ecgDevices) carry state records while a 24-hour recording is open
// (EcgEquipmentStateBean, DeviceEquipmentHttpStateBean); uploaded recordings become reports that the stand-in
// analyses itself a few seconds after the upload, from the heart rates the app sent or, for a 24-hour recording,
// from the per-minute records inside the uploaded file (EcgParseReportBean, and a PDF of it); blood-pressure and
// glucose readings are stored as sent and listed per patient (DeviceInspectRecodeBean).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class DeviceApi {
    /** How long the stand-in takes to analyse an uploaded recording. */
    static final long ANALYSIS_MS = 3000;

    private DeviceApi() {
    }

    static void register(Server s) {
        s.route("GET", "/doctor/equipment/state/batch", r -> {
            JsonArray elements = new JsonArray();
            for (String sn : r.str("deviceSnList").split(",")) {
                if (s.store.get("ecgDevices", sn.trim()) == null) continue;
                JsonObject open = openState(s, sn.trim());
                JsonObject dev = new JsonObject();
                dev.addProperty("deviceSn", sn.trim());
                dev.addProperty("patientUserId", open == null ? "" : Store.str(open, "patientUserId"));
                dev.addProperty("name", open == null ? "" : patientName(s, Store.str(open, "patientUserId")));
                dev.addProperty("avatarUrl", open == null ? "" : patientField(s, Store.str(open, "patientUserId"), "avatarUrl"));
                dev.addProperty("deviceStatus", open == null ? "" : Store.str(open, "deviceStatus"));
                dev.addProperty("ecgStartTime", open == null ? "" : Store.str(open, "ecgStartTime"));
                dev.addProperty("hospitalName", open == null ? "" : hospitalName(s, Store.str(open, "hospitalId")));
                elements.add(dev);
            }
            JsonObject out = new JsonObject();
            out.add("elements", elements);
            return out;
        });

        // The open state record of a recorder, or null when it is idle; another patient's record keeps it taken.
        s.route("GET", "/doctor/equipment/state", r -> {
            String sn = r.str("deviceSn");
            if (s.store.get("ecgDevices", sn) == null) throw new Server.Fail("DEVICE_NOT_EXIST", "设备不存在");
            JsonObject open = openState(s, sn);
            if (open != null && !Store.str(open, "patientUserId").equals(r.str("patientUserId"))) {
                throw new Server.Fail("DEVICE_TAKE_UP_UNCLEAN", "该设备正在为其他患者监测,请先结束监测并上传数据");
            }
            return open;
        });

        s.route("POST", "/doctor/equipment/state", r -> {
            String sn = r.str("deviceSn");
            String patient = r.str("patientUserId");
            if (s.store.get("ecgDevices", sn) == null) throw new Server.Fail("DEVICE_NOT_EXIST", "设备不存在");
            if (patient.isEmpty()) throw new Server.Fail("PARAM_ERROR", "患者不能为空");
            JsonObject open = openState(s, sn);
            if (open != null) {
                if (!Store.str(open, "patientUserId").equals(patient)) {
                    throw new Server.Fail("DEVICE_TAKE_UP_UNCLEAN", "该设备正在为其他患者监测,请先结束监测并上传数据");
                }
                return Store.str(open, "id");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"deviceSn", "patientUserId", "deviceStatus", "ecgStartTime", "firmwareVersion", "thirdApplyNum", "thirdCheckNum"}) {
                row.addProperty(f, r.str(f));
            }
            row.addProperty("ecgComingMode", r.num("ecgComingMode", 0));
            row.addProperty("doctorUserId", Store.str(r.doctor, "id"));
            row.addProperty("hospitalId", Store.str(r.doctor, "hospitalId"));
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            return Store.str(s.store.insert("equipmentStates", row), "id");
        });

        s.route("PUT", "/doctor/equipment/state/{id}", r -> {
            JsonObject fields = new JsonObject();
            if (!r.str("deviceStatus").isEmpty()) fields.addProperty("deviceStatus", r.str("deviceStatus"));
            if (s.store.update("equipmentStates", r.vars.get("id"), fields) == null) throw new Server.Fail("NOT_FOUND", "设备状态记录不存在");
            return null;
        });

        // The serial number of the recorder a patient has an open record on, "" when none.
        s.route("GET", "/doctor/equipment/state/get", r -> {
            String patient = r.str("patientUserId");
            JsonObject open = s.store.first("equipmentStates", e -> Store.str(e, "patientUserId").equals(patient));
            return open == null ? "" : Store.str(open, "deviceSn");
        });

        s.route("DELETE", "/doctor/equipment/state", r -> {
            String sn = r.str("deviceSn");
            String patient = r.str("patientUserId");
            if (r.str("unbindReason").isEmpty()) throw new Server.Fail("PARAM_ERROR", "请选择解绑原因");
            JsonObject open = s.store.first("equipmentStates", e -> Store.str(e, "deviceSn").equals(sn) && Store.str(e, "patientUserId").equals(patient));
            if (open == null) throw new Server.Fail("NOT_BIND", "该患者未绑定此设备");
            s.store.delete("equipmentStates", Store.str(open, "id"));
            return null;
        });

        s.route("POST", "/patient/equipment/third/upload/ecg", r -> {
            String patient = r.str("userId");
            String path = r.str("fileEcgPath");
            if (patient.isEmpty() || path.isEmpty()) throw new Server.Fail("PARAM_ERROR", "上传参数不完整");
            boolean daily = !"false".equals(r.str("isDaily"));
            List<Integer> rates = new ArrayList<>();
            int seconds = r.num("length", 0);
            if (daily) {
                for (String v : r.str("heartRates").split(",")) {
                    if (!v.trim().isEmpty()) rates.add(Integer.parseInt(v.trim()));
                }
            } else {
                rates = minuteRates(s, path);
                seconds = rates.size() * 60;
            }
            if (rates.isEmpty()) throw new Server.Fail("ECG_DATA_EMPTY", "心电数据为空");
            JsonObject row = new JsonObject();
            row.addProperty("deviceSn", r.str("deviceSn"));
            row.addProperty("patientUserId", patient);
            row.addProperty("fileEcgPath", path);
            row.addProperty("takeTime", r.str("takeTime"));
            row.addProperty("length", seconds);
            row.addProperty("daily", daily);
            row.addProperty("rates", join(rates));
            row.addProperty("uploadUserName", Store.str(r.doctor, "name"));
            row.addProperty("hospitalId", Store.str(r.doctor, "hospitalId"));
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            JsonObject open = openState(s, r.str("deviceSn"));
            if (open != null) {
                row.addProperty("thirdCheckNum", Store.str(open, "thirdCheckNum"));
                // A 24-hour recording that reached the server ends the recorder's record: the recorder is free again.
                if (!daily && Store.str(open, "patientUserId").equals(patient)) s.store.delete("equipmentStates", Store.str(open, "id"));
            }
            JsonObject stored = s.store.insert("ecgRecords", row);
            String reportNo = "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Store.str(stored, "id");
            JsonObject no = new JsonObject();
            no.addProperty("reportNo", reportNo);
            s.store.update("ecgRecords", Store.str(stored, "id"), no);
            return reportNo;
        });

        s.route("GET", "/patient/equipment/third/result", r -> {
            JsonObject rec = record(s, r.str("reportNo"));
            if (rec == null || !Store.str(rec, "patientUserId").equals(r.str("userId"))) throw new Server.Fail("NOT_FOUND", "报告不存在");
            if (!analysed(rec)) throw new Server.Fail("ANALYSING", "报告分析中,请稍候");
            return report(s, rec);
        });

        s.open("GET", "/public/ecg/report/{file}", r -> {
            String file = r.vars.get("file");
            JsonObject rec = file.endsWith(".pdf") ? record(s, file.substring(0, file.length() - 4)) : null;
            if (rec == null || !analysed(rec)) return new Server.Raw(404, "text/plain", new byte[0]);
            return new Server.Raw(200, "application/pdf", pdf(rec));
        });

        s.route("GET", "/doctor/equipment/heartRate", r -> {
            String patient = r.str("patientUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : s.store.find("ecgRecords", e -> Store.str(e, "patientUserId").equals(patient))) rows.add(heartElement(s, rec));
            rows.sort(Comparator.comparing((JsonObject e) -> Long.parseLong(Store.str(e, "inspectionTime"))).reversed());
            return Store.page(rows, r);
        });

        s.route("POST", "/doctor/equipment/bloodPressure", r -> {
            int high = parse(r.str("shrinkHighPressure"));
            int low = parse(r.str("diastoleLowPressure"));
            if (high <= 0 || high > 300 || low <= 0 || low > 200 || low >= high) throw new Server.Fail("PARAM_ERROR", "血压值不合理");
            JsonObject row = reading(s, r, "HIGH_BLOOD");
            row.addProperty("shrinkHighPressure", high);
            row.addProperty("diastoleLowPressure", low);
            s.store.insert("bloodPressures", row);
            return null;
        });

        s.route("POST", "/doctor/equipment/glucose", r -> {
            double score;
            try {
                score = Double.parseDouble(r.str("glucoseScore"));
            } catch (NumberFormatException e) {
                throw new Server.Fail("PARAM_ERROR", "血糖值不合理");
            }
            if (score <= 0 || score > 36) throw new Server.Fail("PARAM_ERROR", "血糖值不合理");
            JsonObject row = reading(s, r, "DIABETES");
            row.addProperty("glucoseScore", r.str("glucoseScore"));
            row.addProperty("detectType", r.str("detectType"));
            s.store.insert("glucoses", row);
            return null;
        });

        s.route("GET", "/doctor/equipment/bloodPressure", r -> readings(s, r, "bloodPressures"));
        s.route("GET", "/doctor/equipment/glucose", r -> readings(s, r, "glucoses"));
    }

    private static JsonObject openState(Server s, String sn) {
        return s.store.first("equipmentStates", e -> Store.str(e, "deviceSn").equals(sn));
    }

    private static JsonObject record(Server s, String reportNo) {
        return reportNo.isEmpty() ? null : s.store.first("ecgRecords", e -> Store.str(e, "reportNo").equals(reportNo));
    }

    private static boolean analysed(JsonObject rec) {
        return System.currentTimeMillis() - Long.parseLong(Store.str(rec, "createTime")) >= ANALYSIS_MS;
    }

    /** A patient record of the record part, by its id or patientUserId; null when unknown. */
    private static JsonObject patient(Server s, String id) {
        JsonObject p = s.store.get("patients", id);
        return p != null ? p : s.store.first("patients", e -> Store.str(e, "patientUserId").equals(id));
    }

    private static String patientField(Server s, String id, String field) {
        JsonObject p = patient(s, id);
        return p == null ? "" : Store.str(p, field);
    }

    private static String patientName(Server s, String id) {
        return patientField(s, id, "name");
    }

    private static String hospitalName(Server s, String id) {
        JsonObject h = s.store.get("hospitals", id);
        return h == null ? "" : Store.str(h, "name");
    }

    private static int parse(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String join(List<Integer> rates) {
        StringBuilder sb = new StringBuilder();
        for (int v : rates) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }

    private static List<Integer> rates(JsonObject rec) {
        List<Integer> out = new ArrayList<>();
        for (String v : Store.str(rec, "rates").split(",")) {
            if (!v.isEmpty()) out.add(Integer.parseInt(v));
        }
        return out;
    }

    /**
     * The heart rate of each minute of a 24-hour recording: the recorder's summary part (the zip entry that is not
     * "ecg") holds one 10-byte record a minute, the heart rate in its first byte.
     */
    private static List<Integer> minuteRates(Server s, String path) throws Exception {
        List<Integer> out = new ArrayList<>();
        if (!path.startsWith(s.url() + "/")) return out;
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (InputStream in = new URL(path).openStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) zip.write(buf, 0, n);
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip.toByteArray()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals("ecg")) continue;
                ByteArrayOutputStream part = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) part.write(buf, 0, n);
                byte[] b = part.toByteArray();
                for (int i = 0; i + 10 <= b.length; i += 10) {
                    int hr = b[i] & 0xff;
                    if (hr > 0) out.add(hr);
                }
            }
        }
        return out;
    }

    private static String impression(int avg) {
        return avg > 100 ? "窦性心动过速" : avg < 60 ? "窦性心动过缓" : "窦性心律";
    }

    private static JsonObject index(String name, int value, int low, int high) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("ecg", String.valueOf(value));
        o.addProperty("company", "bpm");
        o.addProperty("range", low + "-" + high);
        o.addProperty("value", String.valueOf(value));
        o.addProperty("state", value > high ? 1 : value < low ? 2 : 0);
        return o;
    }

    /** The analysis of a recording, as EcgParseReportBean reads it. */
    private static JsonObject report(Server s, JsonObject rec) {
        List<Integer> rates = rates(rec);
        int sum = 0, max = 0, min = Integer.MAX_VALUE, normal = 0, fast = 0, slow = 0;
        for (int v : rates) {
            sum += v;
            max = Math.max(max, v);
            min = Math.min(min, v);
            if (v > 100) fast++;
            else if (v < 60) slow++;
            else normal++;
        }
        int avg = Math.round((float) sum / rates.size());
        JsonObject data = new JsonObject();
        data.addProperty("ecgUrl", Store.str(rec, "fileEcgPath"));
        data.addProperty("state", 0);
        data.addProperty("takeTime", Store.str(rec, "takeTime"));
        data.addProperty("length", Store.str(rec, "length"));
        data.addProperty("fileImagePath", "");
        data.add("fileImagePathList", new JsonArray());
        data.addProperty("avg", avg);
        data.addProperty("max", max);
        data.addProperty("min", min);
        data.addProperty("normalRate", normal * 100 / rates.size());
        data.addProperty("heartbeatRate", fast * 100 / rates.size());
        data.addProperty("slowRate", slow * 100 / rates.size());
        String result = impression(avg);
        data.addProperty("ecgResultTz", result);
        data.addProperty("ecgResult", result);
        boolean abnormal = avg > 100 || avg < 60;
        data.addProperty("abnorAnalysis", abnormal ? "平均心率" + avg + "次/分,超出正常范围(60-100次/分)" : "未见明显异常");
        data.addProperty("suggestion", abnormal ? "建议到医院心内科进一步检查" : "定期复查");
        data.addProperty("healthCareAdvice", "保持规律作息,适量运动,避免过度劳累");
        JsonArray normalList = new JsonArray();
        normalList.add(index("平均心率", avg, 60, 100));
        normalList.add(index("最快心率", max, 60, 100));
        normalList.add(index("最慢心率", min, 60, 100));
        data.add("normalList", normalList);
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject out = new JsonObject();
        out.add("body", body);
        return out;
    }

    /** A heart-rate row of the record list, as DeviceInspectRecodeBean.Element reads it. */
    static JsonObject heartElement(Server s, JsonObject rec) {
        boolean done = analysed(rec);
        JsonObject e = new JsonObject();
        String patient = Store.str(rec, "patientUserId");
        String time = Store.str(rec, "takeTime").isEmpty() ? Store.str(rec, "createTime") : Store.str(rec, "takeTime");
        e.addProperty("id", Store.str(rec, "id"));
        e.addProperty("diseaseType", "HEART_RATE");
        e.addProperty("patientUserId", patient);
        e.addProperty("patientUserName", patientName(s, patient));
        e.addProperty("hospitalName", hospitalName(s, Store.str(rec, "hospitalId")));
        e.addProperty("uploadUserName", Store.str(rec, "uploadUserName"));
        e.addProperty("serialNumber", Store.str(rec, "deviceSn"));
        e.addProperty("thirdCheckNum", Store.str(rec, "thirdCheckNum"));
        e.addProperty("reportNo", Store.str(rec, "reportNo"));
        e.addProperty("inspectionTime", time);
        e.addProperty("createTime", Store.str(rec, "createTime"));
        e.addProperty("equipmentResourceType", "BLUE_TOOTH");
        e.addProperty("detectType", rec.get("daily").getAsBoolean() ? "DAILY" : "TWENTY_FOUR_HOURS");
        e.addProperty("ecgUrl", Store.str(rec, "fileEcgPath"));
        e.addProperty("isAnalysisIng", !done);
        e.addProperty("aiFlag", done);
        e.addProperty("aiTime", done ? String.valueOf(Long.parseLong(Store.str(rec, "createTime")) + ANALYSIS_MS) : "");
        e.addProperty("auditFlag", false);
        e.addProperty("pushFlag", false);
        if (done) {
            List<Integer> rates = rates(rec);
            int sum = 0;
            for (int v : rates) sum += v;
            e.addProperty("heartRateScore", String.valueOf(Math.round((float) sum / rates.size())));
            e.addProperty("pdfUrl", s.url() + "/public/ecg/report/" + Store.str(rec, "reportNo") + ".pdf");
        } else {
            e.addProperty("heartRateScore", "");
            e.addProperty("pdfUrl", "");
        }
        return e;
    }

    /** A blood-pressure or glucose reading as sent, with the patient, doctor and hospital it belongs to. */
    private static JsonObject reading(Server s, Server.Req r, String disease) {
        String patient = r.str("userId");
        if (patient.isEmpty()) throw new Server.Fail("PARAM_ERROR", "患者不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("diseaseType", disease);
        row.addProperty("patientUserId", patient);
        row.addProperty("patientUserName", patientName(s, patient));
        row.addProperty("name", r.str("name"));
        row.addProperty("equipmentResourceType", r.str("equipmentResourceType"));
        String time = r.str("inspectionTime");
        row.addProperty("inspectionTime", time.isEmpty() ? String.valueOf(System.currentTimeMillis()) : time);
        row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        row.addProperty("uploadUserName", Store.str(r.doctor, "name"));
        row.addProperty("hospitalId", Store.str(r.doctor, "hospitalId"));
        row.addProperty("hospitalName", hospitalName(s, Store.str(r.doctor, "hospitalId")));
        return row;
    }

    private static JsonObject readings(Server s, Server.Req r, String table) {
        String patient = r.str("patientUserId");
        List<JsonObject> rows = s.store.find(table, e -> Store.str(e, "patientUserId").equals(patient));
        rows.sort(Comparator.comparing((JsonObject e) -> parseTime(Store.str(e, "inspectionTime"))).reversed());
        return Store.page(rows, r);
    }

    private static long parseTime(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A one-page PDF of the report, in the standard Helvetica font (ASCII text). */
    private static byte[] pdf(JsonObject rec) {
        List<Integer> rates = rates(rec);
        int sum = 0, max = 0, min = Integer.MAX_VALUE;
        for (int v : rates) {
            sum += v;
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        String[] lines = {"ECG report " + Store.str(rec, "reportNo"), "Device: " + Store.str(rec, "deviceSn"),
                "Recorded: " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(parseTime(Store.str(rec, "takeTime")))),
                "Length: " + Store.str(rec, "length") + " s",
                "Heart rate: average " + Math.round((float) sum / rates.size()) + ", max " + max + ", min " + min + " bpm"};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replace("(", "[").replace(")", "]")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
