/*
 * Sets up the toolbar, a JavaScript-enabled WebView and the title source in onCreate. Back presses
 * then walk the page history before closing the screen, and the WebView is released when the
 * activity is destroyed.
 */
package com.dalriza.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.main.R;

/**
 * App browser: shows the "url" extra in a WebView under the "title" extra. With an empty title the
 * page's own title is shown.
 */
@Route(path = "/web/Web")
public class WebActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_web);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        final TopToolBarLayout toolbar = findViewById(R.id.toolbar);
        toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // The toolbar's back arrow closes the screen at once, unlike the system back key,
                // which first steps back through the page history.
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        mWebView = findViewById(R.id.main_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        } else {
            // Only registered when no title was given, so an explicit title is never overwritten
            // by the page's.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    toolbar.setTitle(pageTitle);
                }
            });
        }
        if (!TextUtils.isEmpty(url)) {
            // With no url extra the WebView stays blank.
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still alive; mWebView is set in
        // onCreate, so it is non-null here.
        mWebView.destroy();
        super.onDestroy();
    }
}
