/*
 * Launch screen that shows a privacy-protocol dialog until the user accepts it once, then opens
 * either the guide or the main screen and finishes. Acceptance is remembered in MMKV under
 * "init_protocol", while declining just closes the splash. The dialog is built on the first
 * onResume only, because protocolUtil stays non-null afterwards.
 */
package com.dalriza.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.dialog.SecretProtocolUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {
    SecretProtocolUtil protocolUtil;
    RxPermissions rxPermissions = new RxPermissions(this);
    Handler mHandler = new Handler();
    private final String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    /**
     * 授权权限
     */
    private void requestGrantPermissions() {
        // Starts the main screen 500 ms after the permission result arrives, whatever the user
        // granted.
        rxPermissions.request(permissions).subscribe(objectBoolean -> {
            mHandler.postDelayed(() -> {
                startMain();
            }, 500);

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (protocolUtil == null) {
            initSecretDialog();
        }
    }


    /**
     * 隐私协议
     */
    private void initSecretDialog() {
        // decodeBool with no default reads false for a missing key, so a fresh install shows the
        // dialog.
        boolean isInit = MmkvHelper.getInstance().getMmkv().decodeBool("init_protocol");
        protocolUtil = new SecretProtocolUtil(this, false, false);
        protocolUtil.setListener(new SecretProtocolUtil.CallbackOpreateListener() {
            @Override
            public void exitOptionalYes() {
                MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
                startMain();
            }

            @Override
            public void exitOptionNo() {
                SplashActivity.this.finish();
            }
        });
        // Once accepted, later launches skip the dialog and go straight on.
        if (!isInit) {
            protocolUtil.show();
        } else {
            startMain();
        }
    }


    private void startMain() {
        Intent main = new Intent();

        // Stores a device id from AppUtils.getIMEI only when none is saved yet, so the first
        // stored value is kept.
        String deviceId = MmkvHelper.getInstance().getMmkv().decodeString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            MmkvHelper.getInstance().getMmkv().encode("deviceId", AppUtils.getIMEI(this));
        }

        // isFirst defaults to true, so the guide opens until something stores false under that
        // key.
        if (MmkvHelper.getInstance().getMmkv().decodeBool("isFirst", true)) {
            main.setClass(this, GuideActivity.class);
            startActivity(main);
        } else {
            main.setClass(this, MainActivity.class);
            startActivity(main);
        }
        // The splash finishes in both branches, so back never returns to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed start so it cannot fire after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

}
