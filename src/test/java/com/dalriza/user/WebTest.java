/*
 * Tests the /web/Web screen in two ways: through the agreement link in the login screen's protocol
 * text, and by route with title and url extras. Each test reads the URL the WebView last loaded
 * through its Robolectric shadow.
 */
package com.dalriza.user;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalriza.main.activity.WebActivity;
import com.dalriza.user.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The /web/Web screen, opened by the login screen's user-agreement link. */
public class WebTest extends UserAppTest {

    @Test
    public void agreementLinkOpensTheWebScreen() {
        LoginActivity login = route("/login/Login");
        TextView protocol = login.findViewById(R.id.tv_login_protocol);
        Spanned text = (Spanned) protocol.getText();
        // Finds the agreement link by locating its text in the spanned string and taking the
        // clickable spans over its first character.
        int at = text.toString().indexOf("用户协议");
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        // Calling onClick on the span does what a tap on that part of the text would.
        spans[0].onClick(protocol);

        WebActivity web = next();
        WebView page = web.findViewById(com.dalriza.main.R.id.main_web_view);
        assertEquals("https://privacy.example/user.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void titleExtraIsShown() {
        // Navigates with the same extras the app's callers pass, a title and a url.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/Web")
                .withString("title", "帮助").withString("url", "https://manual.example/help").navigation();
        WebActivity web = next();
        assertTrue(texts(web.getWindow().getDecorView()).contains("帮助"));
        WebView page = web.findViewById(com.dalriza.main.R.id.main_web_view);
        assertEquals("https://manual.example/help", shadowOf(page).getLastLoadedUrl());
    }
}
