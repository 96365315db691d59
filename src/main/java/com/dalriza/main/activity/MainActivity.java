/*
 * Home screen that hosts three routed fragments in a ViewPager driven by a bottom bar, and manages
 * app updates. onCreate builds the fragments, registers a download-complete receiver and starts
 * the view model; each onResume asks the view model for the app version, whose answer returns
 * through onCheckVersionResult. That path obtains write-storage permission and shows the update
 * dialog; when the system reports a finished download, installApk compares the reported id with
 * the one saved in MMKV and launches the package installer, first detouring through the
 * unknown-sources settings screen on Android O and later if needed. Sticky EventBus messages can
 * switch back to the first tab.
 */
package com.dalriza.main.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.dialog.UpdateVersionDialog;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.common.adapter.ScreenAutoAdapter;
import com.dalriza.main.R;
import com.dalriza.main.adapter.MainPageAdapter;
import com.dalriza.main.databinding.MainActivityMainBinding;
import com.dalriza.main.mvvmview.IMainView;
import com.dalriza.main.mvvmviewmodel.MainViewModel;
import com.king.zxing.util.PermissionUtils;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/Main")
public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, MainViewModel> implements IMainView {

    private MainPageAdapter adapter;
    /**
     * Fragments in tab order, from the /recode/Recode, /home/Home and /user/User routes; filled
     * once by initFragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    UpdateVersionDialog mUpdateDialogUtil;
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    public int INSTALL_PERMISSION_CODE = 2184;
    /**
     * Version answer held while the storage permission request is pending, then shown from
     * onRequestPermissionsResult.
     */
    private BaseAppVersionBean mAppVersionBean;
    private final static int WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 0x86;
    /**
     * Id of the download named by the last completion broadcast; -1 when the broadcast carried
     * none.
     */
    private long downloadApkId;
    private ApkInstallReceiver mInstallReceiver;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MainViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes.
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
        // EventBus registration lives here, so it relies on the base class calling this once per
        // instance; onDestroy unregisters it.
        EventBus.getDefault().register(MainActivity.this);
    }

    @Override
    public void initView() {
        adapter = new MainPageAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.vpMain.setNoScroll(true);
        viewDataBinding.vpMain.setOffscreenPageLimit(1);
        viewDataBinding.vpMain.setAdapter(adapter);
        // The bottom bar is tied to the pager, and onPageSelected below keeps its highlighted
        // position in step.
        viewDataBinding.mainActivityBn.setUpWithViewPager(viewDataBinding.vpMain);
        viewDataBinding.vpMain.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                viewDataBinding.mainActivityBn.setmCurrentPosition(position);
                // Tab 0 passes 32f to statusBarDarkFont as well; tabs 1 and 2 use the plain
                // dark-font call; any other position leaves the bar as it was.
                if (position == 0) {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarDarkFont(true, 32f)
                            .init();
                } else if (position == 1) {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                } else if (position == 2) {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
            }
        });
    }


    /**
     * Sticky subscription on the main thread, so a message posted before registration still
     * arrives. Only EVENT_BUS_MAIN_SWITCH_RECORD moves the pager to tab 0, but every message is
     * removed from the sticky store so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        //接收广播切换
        if (eventBusMessageBean.getCode() == EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag()) {
            viewDataBinding.vpMain.setCurrentItem(0);
        }
        EventBus.getDefault().removeStickyEvent(eventBusMessageBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the scaling is in place before any base-class setup in
        // onCreate runs.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // initFragment calls adapter.setData, so adapter from initView must already exist by this
        // point.
        initFragment();
        initInstallReceiver();
        viewModel.initModel();
        //未登录，重新登录
        if (!UserInfoUtil.getInstance().isLogin()) {
            // Login opens on top without finishing this activity.
            ARouter.getInstance().build("/login/Login").navigation();
        }
        //手表软件存在，不在就写到本地
        if (!AppUtils.isEcgFirmwareExist()) {
            // Copies a bundled .bin asset to local storage only when AppUtils reports it absent.
            FileUtil.copyAssetGetFilePath("v1.0.0.28.bin");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the version check repeats each time the user comes back to this
        // screen.
        viewModel.checkAppVersion();
    }

    private void initFragment() {
        // Each route is cast to Fragment, so a route that yields some other type fails here with
        // ClassCastException.
        Fragment firstFragment = (Fragment) ARouter.getInstance().build("/recode/Recode").navigation();
        Fragment secondFragment = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        Fragment thirdFragment = (Fragment) ARouter.getInstance().build("/user/User").navigation();

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        adapter.setData(fragments);
    }

    private void initInstallReceiver() {
        mInstallReceiver = new ApkInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Receives every download-completion broadcast; installApk filters by download id.
        registerReceiver(mInstallReceiver, intentFilter);
    }


    @Override
    public void fetchDoctorInfoSuccess(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof BaseDoctorInfoBean) {
            // Only a doctor-info bean is stored, as JSON under the key "doctorInfo"; other types
            // are ignored.
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(baseCustomViewModel));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The saved version answer is shown only when this request code came back with
        // write-storage granted; a denial leaves the update unshown until the next check.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_REQUEST_CODE && PermissionUtils.requestPermissionsResult(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permissions, grantResults)) {
            showUpdateDialog(mAppVersionBean);
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onCheckVersionResult(BaseAppVersionBean bean) {
        // With permission already held the dialog shows at once; otherwise the bean waits in
        // mAppVersionBean for the permission result.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showUpdateDialog(bean);
        } else {
            mAppVersionBean = bean;
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_PERMISSION_REQUEST_CODE);
        }
    }

    private void showUpdateDialog(BaseAppVersionBean bean) {
        // One dialog is reused across checks; its listener and content are reset on each call.
        if (mUpdateDialogUtil == null) {
            mUpdateDialogUtil = new UpdateVersionDialog(this, true, true);
        }
        mUpdateDialogUtil.setListener(new UpdateVersionDialog.CallbackUpdateAppListener() {
            @Override
            public void update() {
                mUpdateDialogUtil.startUpdate();
            }
        });
        mUpdateDialogUtil.setContent(bean);
        // FORCE_UPDATE calls setCancelEnable before showing, RECOMMEND_UPDATE shows the dialog as
        // is, and any other code shows nothing; getCode is dereferenced directly, so a null code
        // throws NullPointerException.
        if (bean.getCode().equals("FORCE_UPDATE")) {
            mUpdateDialogUtil.setCancelEnable();
            mUpdateDialogUtil.show();
        } else if (bean.getCode().equals("RECOMMEND_UPDATE")) {
            mUpdateDialogUtil.show();
        }
    }

    private void startInstallPermissionSettingActivity() {
        // Opens this app's own unknown-sources entry; the outcome comes back to onActivityResult
        // with INSTALL_PERMISSION_CODE.
        Uri packageURI = Uri.parse("package:" + AppUtils.getPackageName(this));
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISSION_CODE);
    }

    public class ApkInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction is dereferenced directly; the filter from initInstallReceiver only lets
            // download-complete broadcasts reach here.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                installApk();
            }
        }

        /**
         * Maps the lowercased extension to a MIME type, e.g. "app.APK" looks up "apk"; a name
         * without a dot uses the whole name, since lastIndexOf returns -1. Unknown extensions give
         * null.
         */
        private String getMIMEType(File file) {
            String type = "";
            // 取出文件名
            String path = file.getName();
            // 取出文件名后缀,转化成小写 .img
            String end = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
            return type;
        }
    }

    private void installApk() {
        //获取下载文件的路径名
        String apkFilePath = MmkvHelper.getInstance().getMmkv().getString("file_update_path", "");
        //获取当前下载id
        long currentApkId = MmkvHelper.getInstance().getMmkv().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        //检查是否授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity();
                return;
            }
        }

        // Only the download whose id matches the stored one is installed, so other downloads
        // finishing are ignored; if both ids are -1 they match, and the existence check on the
        // file decides.
        if (downloadApkId == currentApkId) {
            File apkFile = new File(apkFilePath);
            if (!apkFile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, "com.daliangqing.doctor.FileProvider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without the grant nothing happens until the next download-complete broadcast.
        if (requestCode == INSTALL_PERMISSION_CODE) {
            // The settings screen answers RESULT_CANCELED even when the permission was granted.
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscriber added in initImmersionBar.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background so the app keeps running; super still
        // receives the key afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        return super.onKeyDown(keyCode, event);
    }
}
