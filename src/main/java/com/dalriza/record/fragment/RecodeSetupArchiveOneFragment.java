/*
 * Shows the first step of an archive-filing form as a RecyclerView of eighteen field rows under a
 * step header. The rows are prefilled from the host RecordFilingActivity's archive and from the
 * doctor info cached in MMKV. Row clicks open single-choice, address or photo-source dialogs, and
 * each dialog writes its result back into the adapter data. A picked or captured photo is
 * compressed with Luban, and then a Handler message starts the loading dialog and asks the view
 * model for upload settings. onLoadingFinish uploads the compressed file with OssManager, and the
 * returned remote path goes into the avatar row. Province, city and area live in fields shared by
 * initData, the address dialog and fetchValidParams, which turns the rows into request parameters.
 */
package com.dalriza.record.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.dialog.AddressSelectorDialog;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.BloodType;
import com.dalriza.base.type.EducationType;
import com.dalriza.base.type.LiveType;
import com.dalriza.base.type.MarriageStatus;
import com.dalriza.base.utils.FileManager;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PhotoUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingIdCardItemBean;
import com.dalriza.record.bean.RecordFilingMaritalItemBean;
import com.dalriza.record.bean.RecordFilingNameItemBean;
import com.dalriza.record.bean.RecordFilingNationItemBean;
import com.dalriza.record.bean.RecordFilingPeopleNameItemBean;
import com.dalriza.record.bean.RecordFilingPermanentItemBean;
import com.dalriza.record.bean.RecordFilingPhoneItemBean;
import com.dalriza.record.bean.RecordFilingPlaneItemBean;
import com.dalriza.record.bean.RecordFilingProfessionItemBean;
import com.dalriza.record.bean.RecordFilingSelectAddresstemBean;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupOneBinding;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;
import com.dalriza.record.view.BuildArchiveStepView;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements IRecordBuildSimpleArchiveView so view-model results reach onLoadingFinish, and
 * View.OnClickListener for the next-step button wired in initClick.
 */
public class RecodeSetupArchiveOneFragment extends MvvmLazyFragment<RecordFragmentArchiveSetupOneBinding, RecordBuildSimpleArchiveViewModel> implements View.OnClickListener, IRecordBuildSimpleArchiveView {

    /**
     * Holds the row list given in initData. Its adapter positions are one higher than data indices
     * because initRecyclerView adds a header view before any data.
     */
    private RecordBuildArchiveBaseInfoAdapter mAdapter;
    /**
     * Filled once by initData. The order in which rows are added fixes each row's data index, and
     * mItemAvatorPosition depends on that index.
     */
    private final List<BaseCustomViewModel> mBaseInfos = new ArrayList<>();
    /**
     * Set from getContext() before any other setup, because the layout manager, the divider, the
     * permission checks and the camera intent all read it.
     */
    private Context mContext;

    private final int compassSize = 100;
    /**
     * The only message mHandler acts on. It is sent after Luban reports a successful compression.
     */
    private static final int OSS_UPLOAD_BEGIN = 10001;
    private PhotoUtils photoUtils;
    /**
     * Output location for the camera. It is set in choicePhotoByUser and read again in
     * onActivityResult, so it has to hold its value between launching the camera and receiving its
     * result.
     */
    private Uri mImageUri;
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    /**
     * Data index of the avatar row in initData's order: name 0, ID card 1, phone 2, photo 3. The
     * matching adapter position is 4 because of the header.
     */
    private final int mItemAvatorPosition = 3;
    private FileManager fileManager;
    /**
     * Compressed output from Luban. beginUpAvator uploads this file, so it must be set before
     * OSS_UPLOAD_BEGIN is sent.
     */
    private File mTargetFile;
    /**
     * The file the user picked or shot. beginUpAvator compares against it so that a successful
     * upload never deletes the user's own photo.
     */
    private File mSourceFile;
    /**
     * Set only below API 29, where the camera writes into a file from createImageFile. That path
     * is handed to PhotoUtils when the result comes back.
     */
    private String mCamerFilePath;
    //收集省 市 区
    private String mProvince;
    private String mCity;
    private String mArea;


    /**
     * Both permissions are requested together whenever either photo source finds one of them
     * missing.
     */
    private final String[] mPermission_storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Stores type under the "type" argument key. A fragment built with the plain constructor has
     * no arguments bundle.
     */
    public static RecodeSetupArchiveOneFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RecodeSetupArchiveOneFragment recodeSetupArchiveOneFragment = new RecodeSetupArchiveOneFragment();
        recodeSetupArchiveOneFragment.setArguments(bundle);
        return recodeSetupArchiveOneFragment;
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mContext = getContext();
        initView();
        initPhotoUtil();
        initClick();
        initData();
        viewModel.initModel();
    }

    private void initView() {
        initRecyclerView();
    }

    private void initPhotoUtil() {
        fileManager = new FileManager(getContext());
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(getContext(), true, true);
        List<String> followUpType = new ArrayList<>();
        // The order of this list defines the index the dialog reports, 0 for album and 1 for
        // camera. choicePhotoByUser switches on that index.
        followUpType.add("相册");
        followUpType.add("相机");
        mFollowUpDialog.syncMehtodList(followUpType);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int type) {
                mFollowUpDialog.dismiss();
                choicePhotoByUser(type);

            }
        });

        // init photo util
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri, int sourceType) {
                File file = null;
                // SOURCE_ALBUM is resolved from its URI through FileUtil. SOURCE_CAMERA is first
                // read as a plain path, and from API 29 falls back to FileManager when that path
                // does not exist. Any other type, or a file that does not exist, ends here with
                // nothing uploaded.
                if (sourceType == PhotoUtils.SOURCE_ALBUM) {
                    String filePath = FileUtil.getFilePathByUri(getContext(), uri);
                    file = new File(filePath);
                } else if (sourceType == PhotoUtils.SOURCE_CAMERA) {
                    if (!TextUtils.isEmpty(uri.toString())) {
                        file = new File(uri.getPath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!file.exists()) {
                                file = new File(fileManager.getRealPathFromUri(uri));
                            }
                        }
                    }
                }
                if (file != null && file.exists()) {
                    // Luban leaves files under compassSize (in KB) uncompressed and writes its
                    // output next to the source file. A failed compression starts no upload and
                    // shows no loading dialog, only a toast.
                    mSourceFile = file;
                    Luban.with(getContext())
                            .load(file)
                            .setTargetDir(file.getParent())
                            .ignoreBy(compassSize)
                            .putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    //成功获取到压缩包
                                    mTargetFile = file;
                                    // The result is routed through mHandler, so loading and the
                                    // settings request start on the handler's looper thread and
                                    // not inside the Luban callback.
                                    mHandler.sendEmptyMessage(OSS_UPLOAD_BEGIN);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast("图片压缩失败");
                                }

                            }).launch();
                }

            }

            @Override
            public void onPhotoCancel() {

            }
        }, 6002);
    }

    /**
     * type comes from mFollowUpDialog: 0 opens the album, 1 the camera, and any other value does
     * nothing. From API 23, each branch checks its permissions first. If one is missing, it
     * requests both with request code 1 and returns without opening a picker.
     */
    private void choicePhotoByUser(int type) {
        if (type == 0) {
            // 相册
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (PackageManager.PERMISSION_GRANTED != permission) {
                    this.requestPermissions(mPermission_storage, 1);
                    return;
                }
            }
            photoUtils.selectPicture(this);
        } else if (type == 1) {

            // 相机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The camera needs both the camera permission and storage write permission. Each
                // is checked in turn, and the first missing one triggers the request.
                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (PackageManager.PERMISSION_GRANTED != permission) {
                    this.requestPermissions(mPermission_storage, 1);
                    return;
                }
                int permission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (PackageManager.PERMISSION_GRANTED != permission2) {
                    this.requestPermissions(mPermission_storage, 1);
                    return;
                }
            }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no activity can handle the capture intent, nothing is launched and no message
                // is shown.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    // From API 29, PhotoUtils builds the output URI. Below that, an image file is
                    // created first and its path kept for onActivityResult. From API 24 that file
                    // is shared through FileProvider with the package name plus ".FileProvider" as
                    // authority, e.g. package "a.b" gives "a.b.FileProvider", since plain file
                    // URIs cannot be handed to another app there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mImageUri = photoUtils.buildUri(getActivity());
                    } else {
                        File photoFile = photoUtils.createImageFile(mContext);
                        if (photoFile != null) {
                            mCamerFilePath = photoFile.getAbsolutePath();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mImageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", photoFile);
                            } else {
                                mImageUri = Uri.fromFile(photoFile);
                            }

                        }

                    }
                    // With no output location the camera is not launched, so no result can arrive
                    // for it.
                    if (mImageUri != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            photoUtils.takePictureWithQ(this, mImageUri);
                        } else {
                            photoUtils.takePicture(this, mImageUri);
                        }

                    }
                }

        }
    }


    /**
     * Precondition: mTargetFile and mSourceFile were both set by the compression path in
     * onPhotoResult. The OssManager callbacks move to the UI thread with PictureThreadUtils before
     * touching the loading dialog or the adapter.
     */
    private void beginUpAvator(BaseOosUploadBean bean) {
        OssManager ossManager = new OssManager(bean, AliUpType.AVATAR, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int currentStep, long finishFileSize, long totalFileSize) {

            }

            @Override
            public void onSuccess(final String localPath, final String remotePath) {
                //UI 展示上传图层 处理
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopDialogLoading();
                        // The first callback argument is used as a local path and deleted if it
                        // exists and is not the picked file itself. The second is what the avatar row stores and later sends under
                        // "avatarUrl".
                        File localFile = new File(localPath);
                        if (localFile.exists() && !localFile.getAbsoluteFile().equals(mSourceFile.getAbsoluteFile())) {
                            localFile.delete();
                        }
                        // The avatar row sits at data index 3, and notifyItemChanged uses 4
                        // because the header takes adapter position 0.
                        mAdapter.getData().get(mItemAvatorPosition).setModuleValue(remotePath);
                        mAdapter.notifyItemChanged(mItemAvatorPosition + 1);
                    }
                });

            }

            @Override
            public void onFailure(final String errorMessage) {
                //UI 展示上传图层 处理
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only stops loading and shows the message, so the avatar row
                        // keeps whatever value it had before.
                        stopDialogLoading();
                        ToastUtil.showToast(errorMessage);
                    }
                });
            }

        });
        // Uploads the compressed file, not the original one.
        ossManager.upload(mTargetFile.getAbsolutePath());
    }

    /**
     * Built with the no-argument Handler constructor, which binds it to the looper of the thread
     * that constructs the fragment, so handleMessage runs there.
     */
    final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OSS_UPLOAD_BEGIN:
                    // Loading starts here and is stopped in beginUpAvator's success or failure
                    // callback. The upload itself starts in onLoadingFinish when a
                    // BaseOosUploadBean arrives.
                    startDialogLoading();
                    viewModel.fetchOssInfo();
                    //开启dialog 主动上传Oss.
                    break;
                default:
                    break;
            }
        }

        ;
    };


    private void initClick() {
        // Only the next-step button is wired here. Row clicks go through the adapter listener set
        // in initRecyclerView.
        viewDataBinding.recordBtnStepNext.setOnClickListener(this);
    }

    /**
     * Builds the eighteen rows and tags each with the key that fetchValidParams sends for it. The
     * address-selector row and the BMI row get no key here. Values come from the host activity's
     * mArchivesMango when it is set, and the logged-in doctor's name comes from MMKV.
     */
    private void initData() {
        RecordFilingNameItemBean recordFilingNameItemBean = new RecordFilingNameItemBean();
        RecordFilingIdCardItemBean recordFilingIdCardItemBean = new RecordFilingIdCardItemBean();
        RecordFilingPhoneItemBean recordFilingPhoneItemBean = new RecordFilingPhoneItemBean();
        RecordFilingSelectPhotoItemBean recordFilingSelectPhotoItemBean = new RecordFilingSelectPhotoItemBean();
        RecordFilingSelectAddresstemBean recordFilingSelectAddresstemBean = new RecordFilingSelectAddresstemBean();
        RecordFilingAddressDetailItemBean recordFilingAddressDetailItemBean = new RecordFilingAddressDetailItemBean();
        RecordFilingHeightItemBean recordFilingHeightItemBean = new RecordFilingHeightItemBean();
        RecordFilingWeightItemBean recordFilingWeightItemBean = new RecordFilingWeightItemBean();
        RecordFilingBmiItemBean recordFilingBmiItemBean = new RecordFilingBmiItemBean();
        RecordFilingPlaneItemBean recordFilingPlaneItemBean = new RecordFilingPlaneItemBean();
        RecordFilingPermanentItemBean recordFilingPermanentItemBean = new RecordFilingPermanentItemBean();
        RecordFilingNationItemBean recordFilingNationItemBean = new RecordFilingNationItemBean();
        RecordFilingBloodTypeItemBean recordFilingBloodTypeItemBean = new RecordFilingBloodTypeItemBean();
        RecordFilingStandardCultureItemBean recordFilingStandardCultureItemBean = new RecordFilingStandardCultureItemBean();
        RecordFilingProfessionItemBean recordFilingProfessionItemBean = new RecordFilingProfessionItemBean();
        RecordFilingMaritalItemBean recordFilingMaritalItemBean = new RecordFilingMaritalItemBean();
        RecordFilingWorkUnitItemBean recordFilingWorkUnitItemBean = new RecordFilingWorkUnitItemBean();
        RecordFilingPeopleNameItemBean recordFilingPeopleNameItemBean = new RecordFilingPeopleNameItemBean();

        recordFilingNameItemBean.setModuleKey("name");
        recordFilingIdCardItemBean.setModuleKey("idCard");
        recordFilingPhoneItemBean.setModuleKey("phone");
        recordFilingSelectPhotoItemBean.setModuleKey("avatarUrl");
        recordFilingAddressDetailItemBean.setModuleKey("address");
        recordFilingHeightItemBean.setModuleKey("height");
        recordFilingWeightItemBean.setModuleKey("weight");
        recordFilingPlaneItemBean.setModuleKey("contact");
        recordFilingPermanentItemBean.setModuleKey("liveType");
        recordFilingNationItemBean.setModuleKey("ethnic");
        recordFilingBloodTypeItemBean.setModuleKey("bloodType");
        recordFilingStandardCultureItemBean.setModuleKey("educationType");
        recordFilingProfessionItemBean.setModuleKey("job");
        recordFilingMaritalItemBean.setModuleKey("marriageStatus");
        recordFilingWorkUnitItemBean.setModuleKey("employer");
        recordFilingPeopleNameItemBean.setModuleKey("createUserName");

        //获取需要的初始值信息
        if (((RecordFilingActivity) getActivity()).mArchivesMango != null) {
            ArchivesMongoDTO tempBean = ((RecordFilingActivity) getActivity()).mArchivesMango;
            //赋值操作
            if (!TextUtils.isEmpty(tempBean.getName())) {
                recordFilingNameItemBean.setModuleValue(tempBean.getName());
            }
            if (!TextUtils.isEmpty(tempBean.getIdCard())) {
                recordFilingIdCardItemBean.setModuleValue(tempBean.getIdCard());
            }
            if (!TextUtils.isEmpty(tempBean.getPhone())) {
                recordFilingPhoneItemBean.setModuleValue(tempBean.getPhone());
            }
            if (!TextUtils.isEmpty(tempBean.getAvatarUrl())) {
                recordFilingSelectPhotoItemBean.setModuleValue(tempBean.getAvatarUrl());
            }
            if (!TextUtils.isEmpty(tempBean.getAddress())) {
                recordFilingAddressDetailItemBean.setModuleValue(tempBean.getAddress());
            }

            // Height and weight are copied as they are, with no empty check, unlike the text
            // fields above.
            recordFilingHeightItemBean.setModuleValue(tempBean.getHeight());
            recordFilingWeightItemBean.setModuleValue(tempBean.getWeight());

            if (tempBean.getContact() != null && !TextUtils.isEmpty(String.valueOf(tempBean.getContact()))) {
                recordFilingPlaneItemBean.setModuleValue(String.valueOf(tempBean.getContact()));
            }
            if (tempBean.getLiveType() != null) {
                // Coded fields are stored as display labels through getTransferCN.
                // fetchValidParams converts them back with the matching getTransferEN.
                recordFilingPermanentItemBean.setModuleValue(LiveType.getTransferCN(tempBean.getLiveType()));
            }
            if (!TextUtils.isEmpty(String.valueOf(tempBean.getEthnic()))) {
                recordFilingNationItemBean.setModuleValue(tempBean.getEthnic());
            }
            if (tempBean.getBloodType() != null) {
                recordFilingBloodTypeItemBean.setModuleValue(BloodType.getTransferCN(tempBean.getBloodType()));
            }
            if (tempBean.getEducationType() != null) {
                recordFilingStandardCultureItemBean.setModuleValue(EducationType.getTransferCN(tempBean.getEducationType()));
            }
            if (tempBean.getJob() != null && !TextUtils.isEmpty(String.valueOf(tempBean.getJob()))) {
                recordFilingProfessionItemBean.setModuleValue(String.valueOf(tempBean.getJob()));
            }
            if (tempBean.getMarriageStatus() != null) {
                recordFilingMaritalItemBean.setModuleValue(MarriageStatus.getTransferCN(tempBean.getMarriageStatus()));
            }
            if (!TextUtils.isEmpty(String.valueOf(tempBean.getEmployer()))) {
                recordFilingWorkUnitItemBean.setModuleValue(tempBean.getEmployer());
            }
            if (tempBean.getCreateUserName() != null && !TextUtils.isEmpty(String.valueOf(tempBean.getCreateUserName()))) {
                recordFilingPeopleNameItemBean.setModuleValue(String.valueOf(tempBean.getCreateUserName()));
            }
            // Province, city and area go into fields rather than rows, because fetchValidParams
            // sends them as three separate parameters.
            if (!TextUtils.isEmpty(tempBean.getProvince())) {
                mProvince = tempBean.getProvince();
            }
            if (!TextUtils.isEmpty(tempBean.getCity())) {
                mCity = tempBean.getCity();
            }
            if (!TextUtils.isEmpty(tempBean.getArea())) {
                mArea = tempBean.getArea();
            }
            // Parts are joined with single spaces, e.g. province P, city C and area A give "P C
            // A". With the province empty and city C, the text is " C", with a leading space.
            StringBuffer addressBuff = new StringBuffer();
            if (!TextUtils.isEmpty(mProvince)) {
                addressBuff.append(mProvince);
            }
            if (!TextUtils.isEmpty(mCity)) {
                addressBuff.append(" ");
                addressBuff.append(mCity);
            }
            if (!TextUtils.isEmpty(mArea)) {
                addressBuff.append(" ");
                addressBuff.append(mArea);
            }
            if (!TextUtils.isEmpty(addressBuff.toString())) {
                recordFilingSelectAddresstemBean.setModuleValue(addressBuff.toString());
            }

        }

        // Applied after the archive values, so a cached doctor name replaces the archive's
        // createUserName in the last row.
        String LoginDoctorJson = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        if (!TextUtils.isEmpty(LoginDoctorJson)) {
            BaseDoctorInfoBean baseDoctorInfoBean = JsonUtils.deserialize(LoginDoctorJson, BaseDoctorInfoBean.class);
            if (!TextUtils.isEmpty(baseDoctorInfoBean.getName())) {
                recordFilingPeopleNameItemBean.setModuleValue(baseDoctorInfoBean.getName());
            }

        }
        // This order fixes the data indices. Moving the photo row away from index 3 would break
        // mItemAvatorPosition.
        mBaseInfos.add(recordFilingNameItemBean);
        mBaseInfos.add(recordFilingIdCardItemBean);
        mBaseInfos.add(recordFilingPhoneItemBean);
        mBaseInfos.add(recordFilingSelectPhotoItemBean);
        mBaseInfos.add(recordFilingSelectAddresstemBean);
        mBaseInfos.add(recordFilingAddressDetailItemBean);
        mBaseInfos.add(recordFilingHeightItemBean);
        mBaseInfos.add(recordFilingWeightItemBean);
        mBaseInfos.add(recordFilingBmiItemBean);
        mBaseInfos.add(recordFilingPlaneItemBean);
        mBaseInfos.add(recordFilingPermanentItemBean);
        mBaseInfos.add(recordFilingNationItemBean);
        mBaseInfos.add(recordFilingBloodTypeItemBean);
        mBaseInfos.add(recordFilingStandardCultureItemBean);
        mBaseInfos.add(recordFilingProfessionItemBean);
        mBaseInfos.add(recordFilingMaritalItemBean);
        mBaseInfos.add(recordFilingWorkUnitItemBean);
        mBaseInfos.add(recordFilingPeopleNameItemBean);
        mAdapter.setNewData(mBaseInfos);
    }


    /**
     * The header is added before any data, so every row's adapter position is its data index plus
     * one. All notifyItemChanged calls in this class rely on that.
     */
    private void initRecyclerView() {
        viewDataBinding.recordBuildArchiveRlvBaseInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordBuildArchiveBaseInfoAdapter();
        viewDataBinding.recordBuildArchiveRlvBaseInfo.setAdapter(mAdapter);
        viewDataBinding.recordBuildArchiveRlvBaseInfo.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, false, true));
        mAdapter.addHeaderView(getHeadView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked view's id. position is used as the data index by the
                // dialogs, and each dialog refreshes position + 1.
                if (view.getId() == R.id.record_filing_rl_selectAddress) { //选择居住地
                    initSelectAddress(position);
                } else if (view.getId() == R.id.record_provider_rl_live) { //居住类型
                    initSingleDialog(position, LiveType.getTransferMapDialogList());
                } else if (view.getId() == R.id.record_provider_rl_bloodType) { //血型
                    initSingleDialog(position, BloodType.getTransferMapDialogList());
                } else if (view.getId() == R.id.record_provider_rl_standardCulture) { //文化程度
                    initSingleDialog(position, EducationType.getTransferMapDialogList());
                } else if (view.getId() == R.id.record_provider_rl_maritalStatus) { //婚姻状况
                    initSingleDialog(position, MarriageStatus.getTransferMapDialogList());
                } else if (view.getId() == R.id.record_rl_itemView_choice) {
                    mFollowUpDialog.show();
                }
            }
        });

    }

    /**
     * Shows a new single-choice dialog built from data. It stores the chosen string in the row at
     * data index position and refreshes adapter position position + 1.
     */
    private void initSingleDialog(int position, Map<String, String> data) {
        ListSingleCnDialogMethodUtil tempDialog = new ListSingleCnDialogMethodUtil(getContext(), true, true);
        tempDialog.syncMehtodList(data);
        tempDialog.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String value) {
                mAdapter.getData().get(position).setModuleValue(value);
                mAdapter.notifyItemChanged(position + 1);
            }
        });
        tempDialog.show();
    }


    /**
     * Updates the shared province, city and area fields, which fetchValidParams sends, and the
     * display text of the row at position.
     */
    private void initSelectAddress(int position) {
        AddressSelectorDialog addressSelectorDialog = new AddressSelectorDialog(getContext(), new AddressSelectorDialog.OnWheelAddressClickListener() {
            @Override
            public void onOkClick(WheelAddressBean wheelAddressBean, int selectType) {
                // The dialog joins the parts with "、" instead of spaces. Only a non-empty province
                // replaces mProvince, while mCity and mArea always take the new parts.
                StringBuffer addressBuff = new StringBuffer();
                if (!TextUtils.isEmpty(wheelAddressBean.getProvince())) {
                    mProvince = wheelAddressBean.getProvince();
                    addressBuff.append(mProvince + "、");
                }
                mCity = wheelAddressBean.getCity();
                if (!TextUtils.isEmpty(mCity)) {
                    addressBuff.append(mCity + "、");
                }
                mArea = wheelAddressBean.getArea();
                if (!TextUtils.isEmpty(mArea)) {
                    addressBuff.append(mArea);
                }
                // e.g. province P, city C and area A show "P、C、A". With no area the text is
                // "P、C、", keeping the trailing separator.
                mAdapter.getData().get(position).setModuleValue(addressBuff.toString());
                mAdapter.notifyItemChanged(position + 1);
            }
        });
        addressSelectorDialog.show();
    }

    /**
     * Returns a new step indicator set to step 1, used as the list header.
     */
    public View getHeadView() {
        BuildArchiveStepView buildArchiveStepView = new BuildArchiveStepView(getContext());
        buildArchiveStepView.setProgressStep(1);
        return buildArchiveStepView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar icons and text for this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).init();//初始化
    }


    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_one;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        // The view model is scoped to this fragment, not shared with the host activity.
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        // Only the next-step button leads on to validation and the page switch.
        if (clickId == R.id.record_btn_stepNext) {
            checkOneStep();
        }
    }

    /**
     * Only name and ID card are required. The first empty one in row order shows its toast and
     * stops the step. When both are filled, the host activity is asked to switch its pager to
     * index 1.
     */
    private void checkOneStep() {
        //非空判断处理
        for (BaseCustomViewModel item : mAdapter.getData()) {
            if (item.getModuleKey().equals("name")) {
                if (TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
            } else if (item.getModuleKey().equals("idCard")) {
                if (TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    ToastUtil.showToast("请输入身份证号");
                    return;
                }
            }
        }
        ((RecordFilingActivity) getActivity()).switchViewPager(1);

    }

    /**
     * Builds request parameters in row order with a LinkedHashMap and skips empty values. The
     * address-selector row adds province, city and area from the shared fields, not from its
     * display text. Coded rows turn their labels back into codes with getTransferEN. Every other
     * row sends its value as a string under its key, e.g. a name row holding V gives "name" ->
     * "V".
     */
    public Map<String, Object> fetchValidParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        //非空判断处理
        for (BaseCustomViewModel item : mAdapter.getData()) {
            if (item instanceof RecordFilingSelectAddresstemBean) { //居住地址
                if (!TextUtils.isEmpty(mProvince)) {
                    map.put("province", mProvince);
                }
                if (!TextUtils.isEmpty(mCity)) {
                    map.put("city", mCity);
                }
                if (!TextUtils.isEmpty(mArea)) {
                    map.put("area", mArea);
                }
            } else if (item instanceof RecordFilingPermanentItemBean) { //常住类型
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    map.put(item.getModuleKey(), LiveType.getTransferEN(String.valueOf(item.getModuleValue())));
                }
            } else if (item instanceof RecordFilingBloodTypeItemBean) { //血型
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    map.put(item.getModuleKey(), BloodType.getTransferEN(String.valueOf(item.getModuleValue())));
                }
            } else if (item instanceof RecordFilingStandardCultureItemBean) { //文化程度
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    map.put(item.getModuleKey(), EducationType.getTransferEN(String.valueOf(item.getModuleValue())));
                }
            } else if (item instanceof RecordFilingMaritalItemBean) { //婚姻状况
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    map.put(item.getModuleKey(), MarriageStatus.getTransferEN(String.valueOf(item.getModuleValue())));
                }
            } else {
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    map.put(item.getModuleKey(), String.valueOf(item.getModuleValue()));
                }
            }


        }
        return map;
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel sourceModel) {
        if (sourceModel instanceof BaseOosUploadBean) {
            MmkvHelper.getInstance().getMmkv().encode("OSS_BEAN", JsonUtils.serialize(sourceModel));
            beginUpAvator((BaseOosUploadBean) sourceModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. Below API 29, requests 2 and 3 pass the file
        // path saved when the camera was started; otherwise mImageUri is passed.
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code is left to the super call above.
            switch (requestCode) {
                case 2:
                case PhotoUtils.REQUEST_CAMERA:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mImageUri);
                    } else {
                        photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mCamerFilePath);
                    }
                    break;
                case PhotoUtils.REQUEST_ALBUM:
                    photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mImageUri);
                    break;
                default:
                    break;
            }
        }
    }


}
