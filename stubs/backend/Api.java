// Stand-in for the app's backend server: the account, update, hospital and upload endpoints, shaped as the app's
// models send them and its beans read them (UserLoginRoleBean, BaseDoctorInfoBean, BaseAppVersionBean,
// HospitalSiteBean, MedicalBean, BaseOosUploadBean + SignerCredentialBean), and the object store that the OSS
// client's PUT/GET reach (path style: /<bucket>/<objectKey> on the endpoint this server hands out).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {

    /** Last SMS code per phone; sending one prints "SMS <phone> <code>" on standard output. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    static final String BUCKET = "oss";
    private static final String ACCESS_ID = "stand-in";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Api() {
    }

    static void register(Server s) {
        Set<String> signatures = ConcurrentHashMap.newKeySet();
        Map<String, byte[]> objects = new ConcurrentHashMap<>();
        byte[] secret = new byte[20];
        RANDOM.nextBytes(secret);

        s.route("POST", "/public/sms/send", r -> {
            String phone = r.str("phone");
            if (phone.isEmpty()) throw new Server.Fail("PARAM_ERROR", "手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(phone, code);
            System.out.println("SMS " + phone + " " + code);
            return null;
        });

        s.route("POST", "/public/login/phone", r -> {
            String phone = r.str("phone");
            String code = CODES.get(phone);
            if (code == null || !code.equals(r.str("code"))) throw new Server.Fail("SMS_CODE_ERROR", "验证码错误");
            JsonObject doctor = s.store.first("doctors", d -> Store.str(d, "phone").equals(phone));
            // Only doctors and market staff (BD) have an account here; LoginActivity.loginLimit says so.
            if (doctor == null) throw new Server.Fail("LOGIN_LIMIT", "医生端仅限医师或市场人员登录");
            s.login(r, Store.str(doctor, "id"));
            JsonObject role = new JsonObject();
            role.addProperty("roleType", Store.str(doctor, "roleType"));
            role.addProperty("name", Store.str(doctor, "name"));
            role.addProperty("avatarUrl", Store.str(doctor, "avatarUrl"));
            role.addProperty("hospitalRoleType", Store.str(doctor, "doctorType"));
            role.addProperty("roleHospitalId", Store.str(doctor, "hospitalId"));
            role.addProperty("userId", Store.str(doctor, "id"));
            return role;
        });

        s.route("POST", "/public/login/logout", r -> {
            s.logout(r);
            return null;
        });

        s.route("GET", "/doctor/info", r -> doctorInfo(s, r.doctor));

        s.route("PUT", "/doctor/info/sign", r -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("signUrl", r.str("signUrl"));
            return doctorInfo(s, s.store.update("doctors", Store.str(r.doctor, "id"), sign));
        });

        s.route("GET", "/public/update/check", r -> {
            JsonObject latest = s.seed.getAsJsonObject("appVersion").deepCopy();
            int current = r.num("versionCode", 0);
            String code = current < latest.get("minVersionCode").getAsInt() ? "FORCE_UPDATE"
                    : current < latest.get("versionCode").getAsInt() ? "RECOMMEND_UPDATE" : "NO_UPDATE";
            latest.remove("minVersionCode");
            latest.addProperty("code", code);
            latest.addProperty("url", s.url() + "/public/update/download/" + apkName(latest));
            return latest;
        });

        s.open("GET", "/public/update/download/{file}", r -> {
            JsonObject latest = s.seed.getAsJsonObject("appVersion");
            if (!r.vars.get("file").equals(apkName(latest))) return new Server.Raw(404, "text/plain", new byte[0]);
            // The body is a short text sent under the Android package content type, so it is not a
            // valid package and cannot be installed.
            byte[] apk = ("placeholder package of version " + Store.str(latest, "versionString")).getBytes(StandardCharsets.UTF_8);
            return new Server.Raw(200, "application/vnd.android.package-archive", apk);
        });

        s.route("GET", "/doctor/hospital", r -> {
            String name = r.str("name").trim();
            return Store.page(s.store.find("hospitals", h -> Store.str(h, "name").contains(name)), r);
        });

        s.route("GET", "/doctor/hospital/medical/{id}", r -> {
            JsonObject hospital = hospital(s, r.vars.get("id"));
            JsonObject medical = new JsonObject();
            medical.addProperty("medical", hospital.has("medical") && hospital.get("medical").getAsBoolean());
            return medical;
        });

        s.route("PUT", "/doctor/hospital/medical/{id}", r -> {
            hospital(s, r.vars.get("id"));
            JsonObject medical = new JsonObject();
            medical.addProperty("medical", Boolean.parseBoolean(r.str("enable")));
            s.store.update("hospitals", r.vars.get("id"), medical);
            return null;
        });

        // One answer for both readers: the upload config (BaseOosUploadBean) and the signer (SignerCredentialBean).
        s.route("POST", "/doctor/upload/policy", r -> {
            String type = r.str("doctorUpload");
            String key = "upload/" + (type.isEmpty() ? "file" : type.toLowerCase()) + "/";
            long expires = System.currentTimeMillis() + 3600_000L;
            // This policy only imitates an OSS POST policy. Its expiration is a millisecond
            // number, where the service expects an ISO 8601 time, and nothing in this stub later
            // checks the expiry or the key prefix.
            String policy = Base64.getEncoder().encodeToString(("{\"expiration\":" + expires
                    + ",\"conditions\":[[\"starts-with\",\"$key\",\"" + key + "\"]]}").getBytes(StandardCharsets.UTF_8));
            String sign = hmac(secret, r.str("signContent"));
            signatures.add(ACCESS_ID + ":" + sign);
            JsonObject out = new JsonObject();
            out.addProperty("uploadType", type);
            out.addProperty("accessId", ACCESS_ID);
            out.addProperty("endPoint", s.url());
            out.addProperty("expiredAt", String.valueOf(expires));
            out.addProperty("key", key);
            out.addProperty("policy", policy);
            out.addProperty("signature", hmac(secret, policy));
            out.addProperty("bucketName", BUCKET);
            out.addProperty("sign", sign);
            return out;
        });

        // The OSS client's PutObject, signed "OSS <accessId>:<sign>" with a sign this server issued.
        s.open("PUT", "/" + BUCKET + "/**", r -> {
            String auth = String.valueOf(r.ex.getRequestHeaders().getFirst("Authorization"));
            // Any request bearing a sign this stub once issued is accepted, for any key and body,
            // and issued signs never expire. OSS itself instead recomputes an HMAC-SHA1 over the
            // request's verb, headers and resource and compares it.
            if (!auth.startsWith("OSS ") || !signatures.contains(auth.substring(4))) {
                return new Server.Raw(403, "application/xml", "<Error><Code>SignatureDoesNotMatch</Code></Error>".getBytes(StandardCharsets.UTF_8));
            }
            objects.put(r.vars.get("**"), r.bytes);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(r.bytes)) md5.append(String.format("%02X", b));
            return new Server.Raw(200, "application/xml", new byte[0]).header("ETag", "\"" + md5 + "\"")
                    .header("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
        });

        // Served by path style and by the URL the app builds (endPoint + "/" + objectKey).
        Server.Handler object = r -> {
            String key = r.ex.getRequestURI().getPath().startsWith("/" + BUCKET + "/") ? r.vars.get("**") : "upload/" + r.vars.get("**");
            byte[] bytes = objects.get(key);
            return bytes == null ? new Server.Raw(404, "text/plain", new byte[0]) : new Server.Raw(200, "application/octet-stream", bytes);
        };
        s.open("GET", "/" + BUCKET + "/**", object);
        s.open("GET", "/upload/**", object);
    }

    /** The doctor as BaseDoctorInfoBean reads it. */
    private static JsonObject doctorInfo(Server s, JsonObject doctor) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"avatarUrl", "background", "doctorUserId", "doctorType", "doctorUserName", "hospitalId", "idCard", "name", "phone", "signUrl"}) {
            info.addProperty(f, Store.str(doctor, f));
        }
        JsonObject hospital = s.store.get("hospitals", Store.str(doctor, "hospitalId"));
        info.addProperty("hospitalName", hospital == null ? "" : Store.str(hospital, "name"));
        info.addProperty("userId", Store.str(doctor, "id"));
        return info;
    }

    private static JsonObject hospital(Server s, String id) {
        JsonObject hospital = s.store.get("hospitals", id);
        if (hospital == null) throw new Server.Fail("NOT_FOUND", "医院不存在");
        return hospital;
    }

    private static String apkName(JsonObject version) {
        return "doctor-" + Store.str(version, "versionString") + ".apk";
    }

    private static String hmac(byte[] secret, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
