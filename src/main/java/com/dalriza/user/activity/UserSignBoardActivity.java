/*
 * Lets a user draw a signature, saves it as a local image, uploads it to object storage and
 * reports the resulting URL through the view model. The screen starts in one of two modes. If MMKV
 * holds a stored signature URL, that image is shown. Otherwise the drawing board is shown, and
 * isInit records that it is active. Saving follows a fixed chain: permission check,
 * saveBitmapToNative, viewModel.fetchUploadOos, then fetchUploadOosSuccess, the OssManager upload,
 * viewModel.uploadSign, and finally uploadSignResult or showFailure. mFilePath and mUploadUrl
 * carry state between these callbacks, and onDestroy writes the uploaded URL back to MMKV for the
 * next visit.
 */
package com.dalriza.user.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.StringAppUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.DrawingBoardView;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.user.R;
import com.dalriza.user.databinding.UserActivitySignBoardBinding;
import com.dalriza.user.mvvmview.IUserSignBoardView;
import com.dalriza.user.mvvmviewmodel.UserSignBoardViewModel;
import com.king.zxing.util.PermissionUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/signBoardRelative")
public class UserSignBoardActivity extends MvvmBaseActivity<UserActivitySignBoardBinding, UserSignBoardViewModel> implements View.OnClickListener, IUserSignBoardView {

    /**
     * True only while the drawing board is the active view, either because no stored signature
     * existed or after the first clear; save is refused while false, so a stored signature is not
     * re-saved.
     */
    private boolean isInit = false;

    /**
     * Snapshot of the board taken at save time.
     */
    private Bitmap mSignBitmap;

    /**
     * Written by saveBitmapToNative before fetchUploadOos is called, then read by
     * fetchUploadOosSuccess once credentials arrive, so it must be set first.
     */
    private String mFilePath;

    /**
     * Set by a successful storage upload and cleared by showFailure; onDestroy persists it only
     * when non-empty.
     */
    private String mUploadUrl;

    /**
     * 动态权限请求码
     */
    private static final int WRITE_PERMISSION_REQUEST_CODE = 0x86;

    /**
     * 初始化状态栏
     */
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 默认是ViewModel 对象
     *
     * @return viewModel
     */
    @Override
    protected UserSignBoardViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserSignBoardViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_sign_board;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {

        // initWidget runs first so the display mode and isInit are settled before listeners are
        // attached and the model is initialised.
        initWidget();

        initClick();

        viewModel.initModel();

    }

    private void initClick() {

        viewDataBinding.userIvBack.setOnClickListener(this);

        viewDataBinding.userIvClear.setOnClickListener(this);

        viewDataBinding.userIvSave.setOnClickListener(this);

    }

    private void initWidget() {
        //设置画笔大小
        viewDataBinding.dbvSign.setDrawWidth(10);

        // The board reports isTrace: true makes userIvSignArea VISIBLE, false makes it GONE.
        viewDataBinding.dbvSign.setmListener(new DrawingBoardView.CallbackListener() {
            @Override
            public void traceListener(boolean isTrace) {
                if (isTrace) {
                    viewDataBinding.userIvSignArea.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.userIvSignArea.setVisibility(View.GONE);
                }
            }
        });

        // A missing key decodes to the default, which TextUtils.isEmpty treats as no stored
        // signature, so the board is shown and isInit set; otherwise the stored image is loaded,
        // the board hidden and isInit stays false.
        String signUrl = MmkvHelper.getInstance().getMmkv().decodeString("doctor_info_sign_url", "");
        if (!TextUtils.isEmpty(signUrl)) {
            viewDataBinding.userIvOldSign.setVisibility(View.VISIBLE);
            viewDataBinding.dbvSign.setVisibility(View.GONE);
            viewDataBinding.userIvSignArea.setVisibility(View.GONE);
            CommonBindingAdapters.imageHolderUrl(viewDataBinding.userIvOldSign, signUrl, R.mipmap.base_small_placeholder);
        } else {
            isInit = true;
            viewDataBinding.userIvOldSign.setVisibility(View.GONE);
            viewDataBinding.dbvSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onClick(View v) {

        // Clearing always wipes the board, and the first clear after a stored signature was shown
        // also swaps in the board and sets isInit, which unlocks saving.
        if (v.getId() == R.id.user_iv_clear) {

            viewDataBinding.dbvSign.clearPanel();

            if (!isInit) {
                isInit = true;
                viewDataBinding.userIvOldSign.setVisibility(View.GONE);
                viewDataBinding.dbvSign.setVisibility(View.VISIBLE);
                viewDataBinding.userIvSignArea.setVisibility(View.VISIBLE);
            }

        } else if (v.getId() == R.id.user_iv_save) {
            // With write permission already granted the save runs at once; otherwise both read and
            // write are requested and the save resumes in onRequestPermissionsResult.
            if (isInit) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveBitmapToNative();
                } else {
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_PERMISSION_REQUEST_CODE);
                }
            } else {
                ToastUtil.showToast("请勿重复保存");
            }
        } else if (v.getId() == R.id.user_iv_back) {
            finish();
        }

    }

    /**
     * 保存签名到本地
     */
    private void saveBitmapToNative() {

        mSignBitmap = viewDataBinding.dbvSign.getPanelBitmap();

        // A null panel bitmap ends the save silently, with no toast and no upload.
        if (mSignBitmap == null) {
            return;
        }

        //创建文件名称
        String fileName = StringAppUtils.createPhotoFileName();

        //保存文件
        mFilePath = FileUtil.saveBitmapToSelfPath(this, mSignBitmap, fileName);

        // Upload starts only after a non-empty path comes back; the credential fetch answers
        // through fetchUploadOosSuccess, which reads mFilePath.
        if (!TextUtils.isEmpty(mFilePath)) {
            //上传签名
            viewModel.fetchUploadOos();
        } else {
            ToastUtil.showToast("保存图片到本地失败");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every permission whose result is not PERMISSION_GRANTED is collected, and the save
        // resumes only if none were; for example write granted but read denied leaves one entry
        // and shows the toast instead.
        if (requestCode == WRITE_PERMISSION_REQUEST_CODE) {

            List<String> requestList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    requestList.add(permissions[i]);
                }
            }

            if (requestList.size() == 0) {
                saveBitmapToNative();
            } else {
                ToastUtil.showToast("请通过权限");
            }
        }
    }

    @Override
    public void fetchUploadOosSuccess(BaseOosUploadBean data) {

        //保存OSS信息
        MmkvHelper.getInstance().getMmkv().encode("OSS_BEAN", JsonUtils.serialize(data));

        startDialogLoading();

        //判断文件路径是否为空
        if (TextUtils.isEmpty(mFilePath)) {
            ToastUtil.showToast("本地图片不存在");
            return;
        }

        // OssManager uploads the saved file under the SIGNATURE type; onSuccess keeps the URL and
        // passes it to uploadSign, whose reply arrives in uploadSignResult or showFailure, while
        // onFailure stops the loading dialog itself. Progress callbacks are ignored.
        new OssManager(data, AliUpType.SIGNATURE, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int uploadBytes, long completeBytes, long totalBytes) {
            }

            @Override
            public void onSuccess(String localPath, String url) {
                mUploadUrl = url;
                viewModel.uploadSign(url);
            }

            @Override
            public void onFailure(String error) {
                stopDialogLoading();
                ToastUtil.showToast(error);
            }
        }).upload(mFilePath);

    }

    @Override
    public void uploadSignResult(ApiResult result) {
        // The cached doctor info gets the new signature too, so the me tab keeps it when it resumes.
        BaseDoctorInfoBean doctorInfo = JsonUtils.deserialize(MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo", ""), BaseDoctorInfoBean.class);
        // If the cached doctor info is absent or deserializes to null, the merge is skipped and
        // the upload still counts as successful.
        if (doctorInfo != null) {
            doctorInfo.setSignUrl(mUploadUrl);
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(doctorInfo));
        }
        stopDialogLoading();
        ToastUtil.showToast("上传成功");
        finish();
    }

    @Override
    public void showFailure(String error) {
        super.showFailure(error);
        // Dropping the URL here stops onDestroy from persisting a signature the server call did
        // not accept.
        mUploadUrl = null;
        stopDialogLoading();
        ToastUtil.showToast(error);
    }

    @Override
    protected void onDestroy() {
        // Persisting the URL on exit makes the next launch of this screen open in stored-signature
        // mode.
        if (!TextUtils.isEmpty(mUploadUrl)) {
            MmkvHelper.getInstance().getMmkv().encode("doctor_info_sign_url", mUploadUrl);
        }
        stopDialogLoading();
        super.onDestroy();
    }
}
