/*
 * Screen for entering or editing a simple person archive: name, ID number, region, street address,
 * height, weight with a live BMI, phone, landline and an avatar photo. The launch intent's "type"
 * extra picks new, modify or rebuild mode. In modify and rebuild mode, a JSON "data" extra is
 * deserialized and prefills the form. A photo pick passes through permission checks, the album or
 * camera, PhotoUtils, Luban compression, a main-thread Handler, the view model's OSS credential
 * fetch and an OssManager upload, and the resulting URL becomes mAvatorUrl. The submit button
 * checks fields in order and copies them into mPersonArchive, and view-model results return
 * through onLoadingFinish, which closes the screen after a create or modify result.
 */
package com.dalriza.record.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.dialog.AddressSelectorDialog;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.FileManager;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PhotoUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordCreateSimpleArchiveAdapter;
import com.dalriza.record.adapter.provider.RecordCreateSimpleArchiveType;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.bean.RecordSimpleArchiveSignleBean;
import com.dalriza.record.databinding.RecordActivitySimpleBuildArchiveBinding;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implementing IRecordBuildSimpleArchiveView lets the view model report results through
 * onLoadingFinish and errors through showFailure.
 */
public class RecordBuildSimpleArchiveActivity extends MvvmBaseActivity<RecordActivitySimpleBuildArchiveBinding, RecordBuildSimpleArchiveViewModel> implements IRecordBuildSimpleArchiveView {

    /**
     * Mode values are compared against the intent's "type" extra. MODEL_DEFAULT is not final:
     * initToolbar overwrites it on each launch, and because it is static the value is shared by
     * every instance and read afterwards by initItemDatas.
     */
    public static int  MODEL_DEFAULT =-1;
    public static int  MODEL_NEW_BUILD= 0;
    public static int  MODEL_MODIFY_BUILD = 1;
    public static int  MODEL_NEW_REBUILD = 2;

    private RecordCreateSimpleArchiveAdapter mAdapter;
    private RecordSearchPatientBean.ElementBean mElementBean;
    private AddressSelectorDialog mAddressSelectorDialog;
    /**
     * Archive being assembled: the address dialog, inflateData (when prefilled) and
     * checkVaildInput (on submit) all write into it.
     */
    private RecordSimpleArchiveSignleBean mPersonArchive;

    private PhotoUtils photoUtils;
    private final int compassSize= 100;
    /**
     * Message code that the compression callback sends to mHandler to start the upload sequence.
     */
    private static final int OSS_UPLOAD_BEGIN = 10001;
    private FileManager fileManager;
    /**
     * Last option picked in the photo dialog (0 album, 1 camera), kept so
     * onRequestPermissionsResult can retry the same choice after a grant.
     */
    private int mRecodePosition = 0;
    /**
     * Absolute path of the camera output file; it is set only below Android 10 and handed to
     * PhotoUtils in that case.
     */
    private String mCamerFilePath;
    /**
     * Camera output URI: built by PhotoUtils on Android 10 and above, otherwise a FileProvider or
     * file URI wrapping mCamerFilePath.
     */
    private Uri mImageUri;
    /**
     * Compressed file that beginUpAvator uploads; mSourceFile holds the picked original so the
     * upload success handler can tell the two apart.
     */
    private File mTargetFile;
    private File mSourceFile;
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    /**
     * Both permissions are requested together, whichever one is missing.
     */
    private final String[] mPermission_storage = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Remote avatar URL, taken from the prefilled record or the upload result, and copied into the
     * archive on submit.
     */
    private String mAvatorUrl;

    /**
     * Dark status-bar text and navigation icons for a light background; keyboardEnable lets the
     * bar handling adjust the layout when the soft keyboard opens.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
    }


    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected int getLayoutId() {
          return R.layout.record_activity_simple_build_archive;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void initView() {
        // Order matters: initToolbar sets MODEL_DEFAULT and mElementBean, which initRecyclerView
        // and initData read, and initWidget must create mPersonArchive before initData writes into
        // it. initClickListener runs before initData, so the height and weight watchers already
        // compute BMI when the prefilled values are set.
        initToolbar();
        initRecyclerView();
        initWidget();
        initPhotoUtil();
        initClickListener();
        initData();
    }

    private void initData() {
        // Only modify and rebuild launches with a non-empty data extra produce mElementBean, so a
        // new build starts with an empty form.
        if(null != mElementBean){
            //解析用户
            inflateData();
        }
    }

    private void initWidget() {
        viewModel.initModel();
        mPersonArchive = new RecordSimpleArchiveSignleBean();
        // Choosing an address writes province, city and area into the archive and shows them
        // separated by spaces; the position argument is not used.
        mAddressSelectorDialog = new AddressSelectorDialog(RecordBuildSimpleArchiveActivity.this, new AddressSelectorDialog.OnWheelAddressClickListener() {
            @Override
            public void onOkClick(WheelAddressBean wheelAddressBean, int position) {
                mPersonArchive.setProvince(wheelAddressBean.getProvince());
                mPersonArchive.setCity(wheelAddressBean.getCity());
                mPersonArchive.setArea(wheelAddressBean.getArea());
                viewDataBinding.recordTvArchiveArea.setText(wheelAddressBean.getProvince() +" "+wheelAddressBean.getCity() + " " + wheelAddressBean.getArea());
            }
        });

    }

    private void initPhotoUtil() {
        fileManager = new FileManager(this);
        // Two-option picker: index 0 is the album and index 1 the camera, matching the branches in
        // choicePhotoByUser.
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        List<String> strings = new ArrayList<>();
        strings.add("相册");
        strings.add("相机");
        mFollowUpDialog.syncMehtodList(strings);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // The index is saved before routing so a permission prompt can resume the same
                // choice.
                mRecodePosition = position;
                mFollowUpDialog.dismiss();
                choicePhotoByUser(position);
            }
        });
        // PhotoUtils calls this listener with the picked or captured image once onActivityResult
        // has forwarded the result to it.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri, int photoChoic) {
                File file = null;
                // SOURCE_ALBUM resolves a file path from the content URI. SOURCE_CAMERA uses the
                // URI's own path, and on Android 10 and above falls back to resolving through
                // FileManager when that path does not exist. For any other code, file stays null
                // and nothing is compressed.
                if (photoChoic == PhotoUtils.SOURCE_ALBUM) {
                    String filePath = FileUtil.getFilePathByUri(RecordBuildSimpleArchiveActivity.this, uri);
                    file = new File(filePath);
                } else if (photoChoic == PhotoUtils.SOURCE_CAMERA) {
                    if (!TextUtils.isEmpty(uri.toString())) {
                        file = new File(uri.getPath());
                        // Android 10 及以上路径不存在时根据uri来拿
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!file.exists()) {
                                file = new File(fileManager.getRealPathFromUri(uri));
                            }
                        }
                    }
                }
                // A resolved path that does not exist ends the flow quietly, with no message.
                if (file != null) {
                    if (!file.exists()) {
                        return;
                    }
                    // Compressed output goes into the source file's directory. Files under 100 KB
                    // (compassSize) are not compressed. onError shows a message, and a failed
                    // compression never starts an upload.
                    mSourceFile = file;
                    Luban.with(RecordBuildSimpleArchiveActivity.this).load(file)
                            .setTargetDir(file.getParent())
                            .ignoreBy(compassSize)
                            .putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Success only records the output and signals mHandler; the
                                    // upload itself waits until the view model returns OSS
                                    // credentials.
                                    mTargetFile = file;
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
     * Runs for any request code. The pick is retried only when both permissions are now granted,
     * so a denial leaves the screen unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allPermissionsGranted()) {
            choicePhotoByUser(mRecodePosition);
        }
    }

    /**
     * Returns false as soon as one permission in mPermission_storage is not granted, and true only
     * when every one is.
     */
    public boolean allPermissionsGranted() {
        for (String permission : mPermission_storage) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or album, are dropped here.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                // Request code 2 is handled exactly like the camera request code.
                case 2:
                case PhotoUtils.REQUEST_CAMERA:
                    // Android 10 and above pass the MediaStore URI, and older versions pass the
                    // file path recorded in choicePhotoByUser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        photoUtils.onActivityResult(this, requestCode, resultCode, data, mImageUri);
                    } else {
                        photoUtils.onActivityResult(this, requestCode, resultCode, data, mCamerFilePath);
                    }

                    break;
                case PhotoUtils.REQUEST_ALBUM:
                    photoUtils.onActivityResult(this, requestCode, resultCode, data, mImageUri);
                    break;
                default:
                    break;
            }
        }

    }

    private void initClickListener() {
        // Height watcher: shows the hint label whenever text is present, clamps values of 260 or
        // more to 260, and recomputes BMI.
        viewDataBinding.recordEtArchiveHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String height = editable.toString().trim();
                try{
                    if(!TextUtils.isEmpty(height)){
                        viewDataBinding.recordEtArchiveHeightHint.setVisibility(View.VISIBLE);
                    }else {
                        viewDataBinding.recordEtArchiveHeightHint.setVisibility(View.GONE);
                    }

                    try{
                        // isFlagHeight blocks re-entry. setText below fires this watcher again
                        // synchronously, and the nested call skips clamping and BMI because the
                        // flag is set, leaving the outer call to finish. Example: typing 275 sets
                        // the text to 260, the nested call returns at once, then castBmi runs on
                        // 260.
                        if(!isFlagHeight){
                            isFlagHeight = true;
                            // Float.valueOf throws on empty or non-numeric text such as a lone
                            // dot; the catch below resets the flag so later edits still take
                            // effect.
                            if(Float.valueOf(height)>=260f){
                                viewDataBinding.recordEtArchiveHeight.setText(String.valueOf(260));
                            }
                            castBmi();
                            Logger.i("计算BMI");
                            isFlagHeight = false;
                        }
                         }catch (Exception e){
                               isFlagHeight = false;
                           }

                }catch (Exception e){

                }

            }
        });
        // Same pattern as the height watcher, using isFlagWeight and a cap of 300.
        viewDataBinding.recordEtArchiveWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String weight = editable.toString().trim();
                try{
                    if(!TextUtils.isEmpty(weight)){
                        viewDataBinding.recordEtArchiveWeightHint.setVisibility(View.VISIBLE);
                    }else {
                        viewDataBinding.recordEtArchiveWeightHint.setVisibility(View.GONE);
                    }
                    try{
                    if(!isFlagWeight){
                        isFlagWeight = true;
                        if(Float.valueOf(weight)>=300f){
                            viewDataBinding.recordEtArchiveWeight.setText(String.valueOf(300));
                        }
                        castBmi();
                        Logger.i("计算BMI");
                        isFlagWeight =false;
                    }
                }catch (Exception e){
                    isFlagWeight=false;
                    }
                }catch (Exception e){

                }
            }
        });
        // Shows the trimmed length against 120; for example, text "  ab " shows (2/120). This
        // watcher only displays the count.
        viewDataBinding.recordEtArchiveAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String address = editable.toString().trim();
                if(!TextUtils.isEmpty(address)){
                    viewDataBinding.recordTvAddressCount.setText("(" + address.length() + "/120)");
                }else {
                    viewDataBinding.recordTvAddressCount.setText("(0/120)");
                }

            }
        });
        viewDataBinding.recordBntAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVaildInput();
            }
        });
        viewDataBinding.recordLlChoiceAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAddressSelectorDialog.show();
            }
        });
        viewDataBinding.recordLlChoicePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFollowUpDialog.show();
            }
        });
    }

    boolean isFlagHeight = false;
    boolean isFlagWeight = false;
    /**
     * Recomputes BMI only when both fields have text. Height in centimetres is divided by 100 to
     * get metres, then weight / height² is formatted to two decimals. Example: 170 and 65 give 65
     * / (1.7 × 1.7) = 65 / 2.89 ≈ 22.49. When either field is empty, the previous BMI text stays.
     * A parse failure propagates to the calling watcher's catch.
     */
    private void castBmi() {

        Logger.i("castBmi");

        if (!TextUtils.isEmpty(viewDataBinding.recordEtArchiveHeight.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewDataBinding.recordEtArchiveWeight.getText().toString().trim())) {
            Float fHeight = (Float.valueOf(viewDataBinding.recordEtArchiveHeight.getText().toString().trim()))/100;
            Float fWeight = Float.valueOf(viewDataBinding.recordEtArchiveWeight.getText().toString().trim());
            DecimalFormat fnum = new DecimalFormat("#0.00");
            String bmi = fnum.format(fWeight /(fHeight * fHeight));
            viewDataBinding.recordTvArchiveBmi.setText(bmi);

        }else {
            Logger.i("castBmi 为空");
        }
    }

    /**
     * Position 0 opens the album and 1 the camera; any other value does nothing. Below Android 6,
     * runtime permission checks are skipped on both paths.
     */
    private void choicePhotoByUser(int position) {
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The album path checks only storage but requests the full set, so the retry in
                // onRequestPermissionsResult also waits for camera permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermission_storage, 1);
                } else {
                    photoUtils.selectPicture(this);
                }
            } else {
                photoUtils.selectPicture(this);
            }
        } else if (position == 1) {
            // The camera needs both permissions. Each missing one requests the full set and
            // returns, and the pick resumes from onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断是否有相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermission_storage, 1);
                    return;
                }
                // 判断SD卡是否有权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermission_storage, 1);
                    return;
                }
            }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Nothing happens if no installed app can handle the capture intent.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File imageFile = null;
                    // Android 10 and above let PhotoUtils build the output URI. Older versions
                    // create a file and wrap it, using FileProvider from Android 7 on, where plain
                    // file URIs cannot be passed to another app; the authority string must match
                    // the declared provider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mImageUri = photoUtils.buildUri(this);
                    } else {
                        // 内容提供器
                        imageFile = photoUtils.createImageFile(this);
                        if (imageFile != null) {
                            mCamerFilePath = imageFile.getAbsolutePath();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".FileProvider", imageFile);
                            } else {
                                mImageUri = Uri.fromFile(imageFile);
                            }
                        }
                    }
                    // The camera is launched only when an output URI is available.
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
     * Checks required fields in screen order: name, ID number, region text, street address,
     * height, weight. The first empty one shows a toast and stops, and values that already passed
     * stay stored on mPersonArchive. Optional BMI, phone, landline and avatar URL are copied only
     * when non-empty, so blanking one of those fields does not clear an earlier value on the
     * archive.
     */
    private void checkVaildInput() {
        if(TextUtils.isEmpty(viewDataBinding.recordEtArchiveName.getText().toString().trim())){
            ToastUtil.showToast("请输入姓名");
            return;
        }
        mPersonArchive.setName(viewDataBinding.recordEtArchiveName.getText().toString().trim());
        if(TextUtils.isEmpty(viewDataBinding.recordEtArchiveIdCard.getText().toString().trim())){
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        mPersonArchive.setIdCard(viewDataBinding.recordEtArchiveIdCard.getText().toString().trim());
        // Region is checked through the displayed text only; province, city and area themselves
        // come from the address dialog or from inflateData.
        if(TextUtils.isEmpty(viewDataBinding.recordTvArchiveArea.getText().toString().trim())){
            ToastUtil.showToast("请选择地区");
            return;
        }
        if(TextUtils.isEmpty(viewDataBinding.recordEtArchiveAddress.getText().toString().trim())){
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        mPersonArchive.setAddressStreet(viewDataBinding.recordEtArchiveAddress.getText().toString().trim());

        if(TextUtils.isEmpty(viewDataBinding.recordEtArchiveHeight.getText().toString().trim())){
            ToastUtil.showToast("请输入身高");
            return;
        }
        mPersonArchive.setHeight(viewDataBinding.recordEtArchiveHeight.getText().toString().trim());
        if(TextUtils.isEmpty(viewDataBinding.recordEtArchiveWeight.getText().toString().trim())){
            ToastUtil.showToast("请输入体重");
            return;
        }
        mPersonArchive.setWeight(viewDataBinding.recordEtArchiveWeight.getText().toString().trim());
        if(!TextUtils.isEmpty(viewDataBinding.recordTvArchiveBmi.getText().toString().trim())){
            mPersonArchive.setBMI(viewDataBinding.recordTvArchiveBmi.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(viewDataBinding.recordEtArchivePhone.getText().toString().trim())){
            mPersonArchive.setPhone(viewDataBinding.recordEtArchivePhone.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(viewDataBinding.recordEtArchiveSpecialPlane.getText().toString().trim())){
            mPersonArchive.setSpecialPlane(viewDataBinding.recordEtArchiveSpecialPlane.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(mAvatorUrl)){
            mPersonArchive.setPhotoUrl(mAvatorUrl);
        }
    }

    private void initToolbar() {
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TopToolBarLayout toolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideSoftKeyboard(RecordBuildSimpleArchiveActivity.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        // A missing extra yields -1, which matches no mode, so the titles stay as in the layout
        // and no data is read.
        MODEL_DEFAULT = getIntent().getIntExtra("type",-1);
        if(MODEL_DEFAULT==MODEL_NEW_BUILD){
        }else if(MODEL_DEFAULT == MODEL_NEW_REBUILD){
            viewDataBinding.toolbar.setTitle("重新签约");
            viewDataBinding.recordBntAdd.setTitle("重新签约");
            String  data = getIntent().getStringExtra("data");
            if(!TextUtils.isEmpty(data)){
                mElementBean = JsonUtils.deserialize(data, RecordSearchPatientBean.ElementBean.class);
            }
        }else if(MODEL_DEFAULT == MODEL_MODIFY_BUILD){
            viewDataBinding.toolbar.setTitle("修改档案");
            viewDataBinding.recordBntAdd.setTitle("确认修改");
            String  data = getIntent().getStringExtra("data");
            if(!TextUtils.isEmpty(data)){
                mElementBean = JsonUtils.deserialize(data, RecordSearchPatientBean.ElementBean.class);
            }
        }

    }
    /**
     * Copies mElementBean into the form. Province, city and area are joined with no separator,
     * unlike the dialog's spaces, and the region text is set only if at least one part is present.
     * Setting height and then weight fires the watchers: when weight is still empty, the first
     * castBmi only logs, and the second computes BMI.
     */
    private void inflateData() {
        StringBuffer stringBuffer = new StringBuffer();
        // The record id goes only into the archive, not onto any view.
        if(!TextUtils.isEmpty(mElementBean.getId())){
            mPersonArchive.setPatientUserId(mElementBean.getId());
        }
        if(!TextUtils.isEmpty(mElementBean.getName())){
            viewDataBinding.recordEtArchiveName.setText(mElementBean.getName());
        }
        if(!TextUtils.isEmpty(mElementBean.getIdCard())){
            viewDataBinding.recordEtArchiveIdCard.setText(mElementBean.getIdCard());
        }
        if(!TextUtils.isEmpty(mElementBean.getProvince())){
            mPersonArchive.setProvince( mElementBean.getProvince());
            stringBuffer.append(mElementBean.getProvince());
        }
        if(!TextUtils.isEmpty(mElementBean.getCity())){
            mPersonArchive.setCity(mElementBean.getCity());
            stringBuffer.append(mElementBean.getCity());
        }
        if(!TextUtils.isEmpty(mElementBean.getArea())){
            mPersonArchive.setArea(mElementBean.getArea());
            stringBuffer.append(mElementBean.getArea());
        }
        if(!TextUtils.isEmpty(stringBuffer.toString())){
            viewDataBinding.recordTvArchiveArea.setText(stringBuffer.toString());
        }
        if(!TextUtils.isEmpty(mElementBean.getAddress())){
            viewDataBinding.recordEtArchiveAddress.setText(mElementBean.getAddress());
        }
        // Zero or negative height and weight leave those fields empty.
        if(mElementBean.getHeight()>0){
            viewDataBinding.recordEtArchiveHeight.setText(""+mElementBean.getHeight());
        }
        if(mElementBean.getWeight()>0){
            viewDataBinding.recordEtArchiveWeight.setText(""+mElementBean.getWeight());
        }
        if(!TextUtils.isEmpty(mElementBean.getPhone())){
            viewDataBinding.recordEtArchivePhone.setText(mElementBean.getPhone());
        }
        // The contact value fills the landline field.
        if(!TextUtils.isEmpty(mElementBean.getContact())){
            viewDataBinding.recordEtArchiveSpecialPlane.setText(mElementBean.getContact());
        }
        // A prefilled avatar replaces the placeholder label with the image and becomes mAvatorUrl,
        // so it is submitted even if no new photo is picked.
        if(!TextUtils.isEmpty(mElementBean.getAvatarUrl())){
            mAvatorUrl = mElementBean.getAvatarUrl();
            viewDataBinding.recordIvAvatar.setVisibility(View.VISIBLE);
            viewDataBinding.recordTvPhotoUrl.setVisibility(View.GONE);
            CommonBindingAdapters.imageHolderUrl(viewDataBinding.recordIvAvatar,mElementBean.getAvatarUrl(), R.mipmap.base_ic_default_header,5);
        }

    }
    /**
     * The item list depends on MODEL_DEFAULT, so this must run after initToolbar.
     */
    private void initRecyclerView() {
        mAdapter = new RecordCreateSimpleArchiveAdapter();
        viewDataBinding.recordRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setNewData(initItemDatas());
    }

    /**
     * Only new-build mode fills the list, with ten rows; modify and rebuild get an empty list. The
     * first constructor flag is true on exactly the rows that checkVaildInput requires.
     */
    private List<BaseCustomViewModel> initItemDatas() {
        List<BaseCustomViewModel> datas = new ArrayList<>();
        // 新增
        if(MODEL_DEFAULT ==MODEL_NEW_BUILD){
            datas.add(new RecordCreateSimpleArchiveBean(true,"姓名:","请输入", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(false,"照片:","请选择", RecordCreateSimpleArchiveType.RECORD_MODEL_CHOICE));
            datas.add(new RecordCreateSimpleArchiveBean(true,"身份证号:","请输入", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(true,"选择地区:","请输入", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(true,"详细地址:","请输入", RecordCreateSimpleArchiveType.RECROD_MODEL_EDIT_EXPAND));
            datas.add(new RecordCreateSimpleArchiveBean(true,"身高:","cm", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(true,"体重:","kg", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(false,"BMI:","", RecordCreateSimpleArchiveType.RECORD_MODEL_CHOICE));
            datas.add(new RecordCreateSimpleArchiveBean(false,"手机:","请输入", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));
            datas.add(new RecordCreateSimpleArchiveBean(false,"座机:","请输入", RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT));

        }

        return datas;
    }
    /**
     * Uploads mTargetFile with the credentials in bean. Callbacks are moved onto the UI thread
     * before touching views, and both success and failure close the loading dialog that mHandler
     * opened.
     */
    private void beginUpAvator(BaseOosUploadBean bean) {
        //开始上传头像
        OssManager ossManager = new OssManager(bean, AliUpType.AVATAR, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String path, String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopDialogLoading();
                        // Deletes the local file that was uploaded when it is a compressed copy,
                        // never the original picked file.
                        File file = new File(path);
                        if (file.exists() && !file.getAbsoluteFile().equals(mSourceFile.getAbsoluteFile())) {
                            //删除文件
                            file.delete();
                        }
                        Logger.i("上传成功:" + path + "-阿里云图片:" + url);
                        viewDataBinding.recordIvAvatar.setVisibility(View.VISIBLE);
                        viewDataBinding.recordTvPhotoUrl.setVisibility(View.GONE);
                        // Storing the URL here is what makes checkVaildInput include the new
                        // photo.
                        mAvatorUrl = url;
                        CommonBindingAdapters.imageHolderUrl(viewDataBinding.recordIvAvatar, url,R.mipmap.base_ic_default_header,5);
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopDialogLoading();
                        ToastUtil.showToast(error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, long bytesWritten, long totalSize) {
            }
        });
        ossManager.upload(mTargetFile.getAbsolutePath());
    }
    // 压缩完成后开始上传
    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OSS_UPLOAD_BEGIN:
                    //开始上传
                    Logger.i("开始上传");
                    startDialogLoading();
                    viewModel.fetchOssInfo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dispatches on result type. Create and modify results store refresh_home_archive = true in
     * MMKV and then close the screen, while an OSS bean continues the avatar upload. Any other
     * type is ignored.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if(baseCustomViewModel instanceof RecordBuildSimpleResultBean){
            ToastUtil.showToast("创建成功");
            //最新建档已更新
            MmkvHelper.getInstance().getMmkv().encode("refresh_home_archive",true);
            finish();
        }else if(baseCustomViewModel instanceof RecordModifySimpleResultBean){
            ToastUtil.showToast("修改成功");
            //最新建档已更新
            MmkvHelper.getInstance().getMmkv().encode("refresh_home_archive",true);
            finish();
        }
        else if(baseCustomViewModel instanceof BaseOosUploadBean){
            beginUpAvator((BaseOosUploadBean) baseCustomViewModel);
        }
    }

    /**
     * View-model errors are shown as a toast, and the screen stays open.
     */
    @Override
    public void showFailure(String error) {
        ToastUtil.showToast(error);
    }
}
