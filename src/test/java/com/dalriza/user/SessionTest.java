/*
 * Checks what happens to a kept login: on a fresh start, when the server has dropped the session,
 * and when the server fails. signIn leaves the session cookie in EasyHttp's shared client and the
 * login keys in MMKV. The physical-exam switch serves as a screen whose toggle sends one request,
 * so the test controls what that request meets. Server-side expiry goes through a separate client
 * so the app's own cookie jar is left alone. The failure case points EasyHttp at a local server
 * that answers 500 to every path, and points it back in a finally block.
 */
package com.dalriza.user;

import android.app.Activity;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserPhysicalExamSwtichActivity;
import com.zhouyou.http.EasyHttp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login is kept across starts; what the app does when the server no longer accepts it, or fails. */
public class SessionTest extends UserAppTest {

    /** The server forgets the session (a logout from elsewhere); the app still holds its cookie. */
    private static void expireSessionOnServer() throws Exception {
        HttpUrl url = HttpUrl.get(server.url() + "/public/login/logout");
        // Takes the first cookie the app's jar would send to the logout URL, so signIn must have
        // run first or get(0) throws; split(";")[0] keeps only the name=value pair a Cookie header
        // carries.
        String cookie = EasyHttp.getOkHttpClient().cookieJar().loadForRequest(url).get(0).toString();
        // A new OkHttpClient has no cookie jar, so this logout ends the session on the server
        // while the app keeps sending the same cookie.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Cookie", cookie.split(";")[0])
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
    }

    /** The physical-exam switch, with its state already known (cached under the screen's key), so opening it sends nothing. */
    private static UserPhysicalExamSwtichActivity openExamSwitch() {
        MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f", "false");
        return route("/user/physicalExam");
    }

    private static void toggle(Activity activity) {
        activity.findViewById(R.id.base_provider_sb).performClick();
    }

    @Test
    public void aNewStartAfterLoginGoesStraightToMain() {
        signIn("13800000001");
        assertTrue(startApp() instanceof MainActivity);
    }

    @Test
    public void expiredLoginTakesTheUserToLogin() throws Exception {
        signIn("13800000001");
        UserPhysicalExamSwtichActivity exam = openExamSwitch();
        // The session expires only after the screen has opened, so the toggle's request is the
        // first one to meet the rejected cookie.
        expireSessionOnServer();
        toggle(exam);
        // The exam screen finishing is the sign that the app reacted to the rejection; only then
        // is the started activity read.
        waitFor("the login screen", exam::isFinishing);
        assertEquals("com.dalriza.user.activity.LoginActivity", nextStartedName());
    }

    @Test
    public void serverFailureShowsTheExceptionDialog() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort().
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            byte[] body = "服务器异常".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failing.start();
        try {
            // The login still goes to the regular server, because the app needs a real session
            // before the base URL is swapped.
            signIn("13800000001");
            // the server fails from here on
            EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort());
            toggle(openExamSwitch());
            dialogShowing("服务器异常");
        } finally {
            // EasyHttp's base URL is shared by every test, so it is restored even when an
            // assertion above fails.
            EasyHttp.getInstance().setBaseUrl(server.url());
            failing.stop(0);
        }
    }
}
