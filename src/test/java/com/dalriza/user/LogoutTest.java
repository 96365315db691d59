/*
 * Checks logging out from two places. From the me tab, a confirmed dialog leads to the login
 * screen. The ECG device screen does the same but also ends the process. That test blocks
 * System.exit with a temporary security manager and catches the refusal through RxJava's error
 * handler. Both paths finish with assertLoggedOut.
 */
package com.dalriza.user;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the me tab and from the ECG device screen. */
public class LogoutTest extends UserAppTest {

    /** After a logout the login is gone on both sides: the app's keys and the server's session. */
    private static void assertLoggedOut() {
        // Each default is the opposite of the expected value, so a missing key fails: isLogin must
        // be stored as false and doctorInfo as an empty string.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", true));
        assertEquals("", MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo", "x"));
        try {
            get("/doctor/info", Object.class);
            // This line runs only if the request succeeded; it is not an AssertionError, so the
            // catch below lets it through and the test fails.
            throw new IllegalStateException("the server still knows the session");
        } catch (AssertionError expected) {
            // The failed request reports the server's message, which must be the expired-login
            // text.
            assertEquals("登录已失效", expected.getMessage());
        }
    }

    @Test
    public void meTabLogsOut() {
        signIn("13800000001");
        MainActivity main = (MainActivity) startApp();
        click(main, "我的");
        waitFor("the me tab", () -> viewWithText(main.getWindow().getDecorView(), "退出账号") != null);
        click(main, "退出账号");
        click(dialogShowing("您确认要退出您的当前账号吗"), "确定退出");
        waitFor("the login screen", main::isFinishing);
        assertEquals("com.dalriza.user.activity.LoginActivity", nextStartedName());
        assertLoggedOut();
    }

    @Test
    public void ecgDeviceScreenLogsOut() {
        // Bluetooth and location permissions are granted, and the adapter and GPS are enabled,
        // before the scan button is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn("13800000001");
        MainActivity main = (MainActivity) startApp();
        main.findViewById(com.dalriza.record.R.id.record_iv_scanDevice).performClick();
        Activity ecg = next();
        assertEquals("com.dalriza.device.activity.EcgMatchActivity", ecg.getClass().getName());
        ecg.findViewById(com.dalriza.device.R.id.device_tv_exitSiteLogin).performClick();
        android.app.Dialog confirm = dialogShowing("您确认要退出您的当前账号吗");
        // this screen ends the process after its logout: the test's JVM refuses that one call, and the refusal,
        // thrown inside the HTTP callback, reaches RxJava's error handler
        SecurityManager before = System.getSecurityManager();
        Throwable[] exit = new Throwable[1];
        // The handler keeps the cause, the SecurityException thrown by checkExit, so its message
        // can be checked afterwards.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> exit[0] = e.getCause());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            click(confirm, "确定退出");
            waitFor("the process to end", () -> exit[0] != null);
        } finally {
            // Both hooks are restored even if the wait fails, so later tests run with the usual
            // exit and error handling.
            System.setSecurityManager(before);
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        // Status 0 in the message shows the screen's own exit call was the one refused.
        assertEquals("System.exit(0)", exit[0].getMessage());
        assertTrue(ecg.isFinishing());
        assertEquals("com.dalriza.user.activity.LoginActivity", nextStartedName());
        assertLoggedOut();
    }
}
