/*
 * Seeds and queries work plans for the tests. Patients and customer plans are written straight
 * into the backend records under "patients" and "tasks", while the doctor's own plans and the plan
 * queries go over HTTP through DoctorLogin.call, so those two need a logged-in doctor. All times
 * are epoch milliseconds, sent as decimal strings.
 */
package com.dalriza.work;

import com.dalriza.base.utils.JsonUtils;
import com.dalriza.home.DoctorLogin;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import java.util.HashMap;
import java.util.Map;

import backend.Records;
import backend.Server;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Plans and patients for the work tests: a patient's archive and a customer's plan go straight into the server
 * stand-in; the doctor's own plans are posted as WorkAddPlansModel posts them.
 */
final class WorkPlans {

    static final long HOUR = 3600_000L;

    private WorkPlans() {
    }

    /** Today at the given hour, China time. */
    static long today(int hour) {
        // The calendar starts at the current instant in GMT+8, so the date is that zone's today
        // whatever the JVM's zone; only the time of day is replaced, e.g. today(8) is
        // 08:00:00.000.
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static void patient(Server server, String id, String name, String address) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        // Every seeded patient gets the same phone number.
        p.addProperty("phone", "13911112222");
        p.addProperty("address", address);
        Records.put(server, "patients", p);
    }

    static void customerPlan(Server server, String doctorUserId, String patientName, String content, long start) {
        JsonObject t = new JsonObject();
        t.addProperty("content", content);
        t.addProperty("type", "PHONE");
        // The plan lasts one hour from start and is stored as pending with a customer source.
        t.addProperty("startTime", String.valueOf(start));
        t.addProperty("endTime", String.valueOf(start + HOUR));
        t.addProperty("status", "PENDING");
        t.addProperty("resource", "CUSTOMER");
        t.addProperty("doctorUserId", doctorUserId);
        // The patient id is "c-" plus the name, so two plans for one name share a patient.
        t.addProperty("patientUserId", "c-" + patientName);
        t.addProperty("patientUserName", patientName);
        Records.put(server, "tasks", t);
    }

    static void ownPlan(String patientUserId, String content, long start) {
        Map<String, String> plan = new HashMap<>();
        plan.put("content", content);
        plan.put("startTime", String.valueOf(start));
        plan.put("endTime", String.valueOf(start + HOUR));
        plan.put("patientUserId", patientUserId);
        plan.put("type", "OUTPATIENT");
        // Posts the plan as JSON with no status or source field; the plain Result discards the
        // response.
        DoctorLogin.call(EasyHttp.post("/doctor/task")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(plan))), new DoctorLogin.Result<Object>());
    }

    /** The doctor's plans of a day, or all of them for null. */
    static WorkMainPlansBean plansOf(Long day) {
        Map<String, String> q = new HashMap<>();
        if (day != null) {
            q.put("queryDate", String.valueOf(day));
        }
        // Asks for up to 100 plans in a single page.
        q.put("pageSize", "100");
        // The anonymous subclass keeps WorkMainPlansBean in its generic superclass, where it can
        // be read at runtime.
        return DoctorLogin.call(EasyHttp.get("/doctor/task").params(q), new DoctorLogin.Result<WorkMainPlansBean>() {
        });
    }
}
