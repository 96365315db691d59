/*
 * Shows a live camera preview and decodes barcodes from it through a DefaultCameraScan bound to
 * previewView, then acts on the first decoded result. initView runs initUI, which wires the
 * flashlight button and toolbar, creates the scanner and then starts the camera. If camera
 * permission is missing, the system is asked for it, and the answer comes back through
 * onRequestPermissionsResult: a grant starts the camera again and a denial closes the screen. Text
 * starting with "http" or "www" opens the web route and anything else is shown as a toast. The
 * screen closes after any result, and onDestroy releases the scanner.
 */
package com.dalriza.home.activity;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeActivityScanBinding;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.LogUtils;
import com.king.zxing.util.PermissionUtils;

@Route(path = "/home/Scan")
public class CaptureScanActivity extends MvvmBaseActivity<HomeActivityScanBinding, IMvvmBaseViewModel> implements View.OnClickListener, CameraScan.OnScanResultCallback {

    /**
     * Lets onRequestPermissionsResult pick out the answer to the camera request it sent, so only
     * that answer reaches requestCameraPermissionResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    private TopToolBarLayout topBar;
    protected PreviewView previewView;
    protected ViewfinderView viewfinderView;
    protected View ivFlashlight;
    /**
     * Created in initCameraScan; every method that uses it checks for null first, so calls made
     * before creation do nothing.
     */
    private CameraScan mCameraScan;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_scan;
    }

    @Override
    protected void initView() {
        initUI();
    }

    private void initUI() {
        topBar = findViewById(R.id.toolbar);

        previewView = findViewById(R.id.previewView);
        viewfinderView = findViewById(R.id.viewfinderView);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        // The flashlight button is optional: findViewById returns null when the layout lacks it,
        // and the click is then never wired.
        if (ivFlashlight != null) {
            ivFlashlight.setOnClickListener(v -> onClickFlashlight());
        }

        if (topBar != null) {
            topBar.setmListener(new TopToolBarLayout.IClickListener() {
                @Override
                public void clickBack() {
                    finish();
                }

                @Override
                public void clickRightIcon(View view) {

                }
            });
        }

        // initToolbar looks up the same toolbar again through the binding root and sets a listener
        // with the same back behaviour. Unlike the lookup above, it has no null check, so the
        // layout must contain R.id.toolbar.
        initToolbar();
        // Must run before startCamera; with mCameraScan still null, startCamera would do nothing
        // and nothing would retry it.
        initCameraScan();
        startCamera();
    }

    private void initToolbar() {
        View toolbarView = viewDataBinding.getRoot();
        TopToolBarLayout mTopBarLayout = toolbarView.findViewById(R.id.toolbar);
        mTopBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * 点击重试事件子类按需实现
     */
    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFailure(String message) {

    }

    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    protected void onClickFlashlight() {
        toggleTorchState();
    }


    /**
     * Either starts the preview at once or sends a permission request. A granted request leads
     * back here through requestCameraPermissionResult, and this time the check passes.
     */
    public void startCamera() {
        if (mCameraScan != null) {
            //判断是否有相机权限
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                mCameraScan.startCamera();
            } else {
                LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
                //没有授予权限，申请权限
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }

    private void releaseCamera() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
    }


    /**
     * 切换闪光灯状态（开启/关闭）
     */
    protected void toggleTorchState() {
        if (mCameraScan != null) {
            // Reads the current torch state and sets the opposite, then copies the new state into
            // the button's selected flag so the button follows the torch.
            boolean isTorch = mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(!isTorch);
            if (ivFlashlight != null) {
                ivFlashlight.setSelected(!isTorch);
            }
        }
    }

    /**
     * {@link Activity#requestPermissions(String[], int)}的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //拍照权限回调
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    /**
     * 请求Camera权限回调结果
     *
     * @param permissions   权限数组
     * @param grantResults  请求权限结果数组
     */
    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        // Start again on a grant; on a denial, close the screen, since scanning cannot run without
        // the camera.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Free the camera before the base class tears the activity down.
        releaseCamera();
        super.onDestroy();
    }

    public void initCameraScan() {
        //初始化解码配置
        mCameraScan = new DefaultCameraScan(this, previewView);
        mCameraScan.setOnScanResultCallback(this);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        String scanResult = result.getText();
        if (scanResult.startsWith("http") || scanResult.startsWith("www")) {
            // Opens the web route with an empty title and the decoded text as its url.
            ARouter.getInstance().build("/web/Web")
                    .withString("title", "")
                    .withString("url", scanResult)
                    .navigation();
        } else {
            ToastUtil.showToast("扫描结果:" + result.getText());
        }
        // Closes the scanner after each handled result, whether it was routed or toasted.
        finish();
        return true;
    }
}
