/*
 * Shows a patient's personal archive. On start, on restart, on pull-to-refresh and after a
 * successful signing, it asks the view model for the archive, and onLoadingFinish dispatches each
 * result by its type. An archive result is stored and turned into a list for
 * RecordInspectionAdapter: a header, vital-sign items, a record item and a function-module item.
 * The stored bean then drives the child clicks that open the archive form, open the ECG detail or
 * download a PDF, and the downloaded PDF is shared. The intent-injected patientUserId is shared
 * with the view model, the adapter and every route this screen opens, while scrolling slides a
 * floating robot icon that opens a chat.
 */
package com.dalriza.record.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.ScrollMoveListener;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentHeartRate;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.NetworkUtil;
import com.dalriza.base.utils.ShareUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.Unit;
import com.dalriza.base.view.TopBarCollectionLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordInspectionAdapter;
import com.dalriza.record.bean.DevicePdfDownloadResultBean;
import com.dalriza.record.bean.RecordPersonFileFootFunsBean;
import com.dalriza.record.bean.RecordPersonFileHeadInfoBean;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.dalriza.record.databinding.RecordActivityPersonalFileBinding;
import com.dalriza.record.mvvmview.IRecordPersonalFileView;
import com.dalriza.record.mvvmviewmodel.RecordPersonalFileViewModel;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.utils.TransferEcgDetailUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/archive/personalFile")
public class RecordPersonalArchiveActivity extends MvvmBaseActivity<RecordActivityPersonalFileBinding, RecordPersonalFileViewModel>
        implements IRecordPersonalFileView, View.OnClickListener {
    /**
     * Assigned first in initWidget, because initRecyclerView, initSmartRefreshView and
     * hideShareImage all read it.
     */
    private Context mContext;


    //个人档案基本信息
    private RecordPersonalFileBean mPersonalArchiveBean;
    //适配器
    private RecordInspectionAdapter mDeviceAdapter;
    private ScrollMoveListener mScrollListener;

    /**
     * Read by showShareImage to decide whether to add a 300 ms start delay; hideShareImage resets
     * it to false.
     */
    private boolean isAnimatorEnd = false;
    //由其他页面传入过来
    String patientUserId = "";
    String getPatientUserName = "";

    @Override
    public int getLayoutId() {
        return R.layout.record_activity_personal_file;
    }

    /**
     * Widgets, including the adapter that receives patientUserId, are built before the model is
     * initialised and given patientUserId. The fetch comes last so a result passed back to
     * onLoadingFinish finds the adapter and binding ready.
     */
    @Override
    protected void initView() {
        initWidget();
        viewModel.initModel();
        viewModel.patientUserId = patientUserId;
        viewModel.fetchPersonalFileInfo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injection fills patientUserId and getPatientUserName from the intent. It must have run
        // before initView and initRecyclerView read patientUserId, or they see the empty default.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).
                statusBarDarkFont(false).
                navigationBarDarkIcon(true).
                init();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Retry does nothing here; reloading happens through pull-to-refresh or onRestart.
     */
    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected RecordPersonalFileViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // and its patientUserId survive configuration changes.
        return ViewModelProviders.of(this).get(RecordPersonalFileViewModel.class);
    }

    private void initWidget() {
        // Set before the other init calls, which pass mContext to the layout manager and the
        // refresh header and footer.
        mContext = this;
        initTopTool();
        initRecyclerView();
        initSmartRefreshView();
        setLoadSir(viewDataBinding.recordPersonalSrlSwiper, R.mipmap.base_empty_person_document, "暂无个人档案");
        showLoading();
        initClickListener();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.fetchPersonalFileInfo();
    }

    private void initClickListener() {
        viewDataBinding.recordBtnToDeviceInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until an archive has loaded, because doEcg24Inspect
                // dereferences mPersonalArchiveBean without a check.
                if (mPersonalArchiveBean == null) return;
                doEcg24Inspect();
            }
        });
        viewDataBinding.recordTvManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual creation needs only the injected patientUserId, so it works even before
                // the archive loads.
                ARouter.getInstance().build("/device/CreateInspection").withString("patientUserId", patientUserId).navigation();
            }
        });
    }

    /**
     * 重建医生和患者病历信息
     */
    private void showRebuildDoctorDialog() {
        CommonSetupWidget rebuildUserDialog = new CommonSetupWidget(this, true, true);
        rebuildUserDialog.setTitle("提示");
        rebuildUserDialog.setCancelText("取消");
        rebuildUserDialog.setConfirmText("确定");
        rebuildUserDialog.setContent("确定要签约该用户吗？");
        rebuildUserDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                rebuildUserDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                rebuildUserDialog.dismiss();
                // The result comes back as a RecordReBuildResultBean; onLoadingFinish then toasts
                // success and refetches the archive.
                viewModel.rebuildPatientArchive(patientUserId);
            }
        });
        rebuildUserDialog.show();
    }

    private void initTopTool() {
        viewDataBinding.toolbar.setmListener(new TopBarCollectionLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickFavor(boolean isCollection) {
                // The new state is stored on the view model before collectionPatient, so the
                // request sends the toggled value.
                viewModel.isCollection = isCollection;
                viewModel.collectionPatient();
            }
        });
    }

    /**
     * 跳转设备监测页面
     */
    public void doEcg24Inspect() {
        // Null bean fields become empty strings, so no extra sent to /device/Device is null. The
        // patient id comes from the intent, not from the bean.
        String idCard = mPersonalArchiveBean.getIdCard() != null ? mPersonalArchiveBean.getIdCard() : "";
        String avatarUrl = mPersonalArchiveBean.getAvatarUrl() != null ? mPersonalArchiveBean.getAvatarUrl() : "";
        String name = mPersonalArchiveBean.getName() != null ? mPersonalArchiveBean.getName() : "";
        ARouter.getInstance().build("/device/Device").withString("patientIdCard", idCard).withString("patientUserId", patientUserId).withString("avatarUrl", avatarUrl).withString("patientUserName", name).navigation();
    }

    /**
     * 根据返回数据刷新页面
     */
    private void inflaterView(RecordPersonalFileBean mPersonalArchiveBean) {
        // The list order is fixed: header, heart rate, blood pressure, glucose, medical template,
        // then the function module, and absent sections are skipped. For example, a bean with only
        // heart rate gives three items: header, heart rate, functions.
        this.mPersonalArchiveBean = mPersonalArchiveBean;
        List<BaseCustomViewModel> list = new ArrayList<>();
        RecordPersonFileHeadInfoBean headInfoBean = new RecordPersonFileHeadInfoBean();
        headInfoBean.setName(mPersonalArchiveBean.getName());
        headInfoBean.setIdCard(mPersonalArchiveBean.getIdCard());
        headInfoBean.setPhone(mPersonalArchiveBean.getPhone());
        headInfoBean.setAvatarUrl(mPersonalArchiveBean.getAvatarUrl());
        list.add(headInfoBean);
        //是否被收藏
        viewModel.isCollection = mPersonalArchiveBean.isCollected();
        viewDataBinding.toolbar.setSelect(mPersonalArchiveBean.isCollected());
        //添加生命体征信息
        if (mPersonalArchiveBean.getEquipmentHeartRate() != null) {
            list.add(mPersonalArchiveBean.getEquipmentHeartRate());
        }
        if (mPersonalArchiveBean.getEquipmentBloodPressure() != null) {
            list.add(mPersonalArchiveBean.getEquipmentBloodPressure());
        }
        if (mPersonalArchiveBean.getEquipmentGlucose() != null) {
            list.add(mPersonalArchiveBean.getEquipmentGlucose());
        }
        //添加病历信息
        if (mPersonalArchiveBean.getUserTemplateVO() != null) {
            list.add(mPersonalArchiveBean.getUserTemplateVO());
        }
        //添加四个功能模块
        list.add(initFunDatas());

        // setNewData replaces the adapter's whole list, so each refetch rebuilds the screen
        // instead of appending duplicates.
        mDeviceAdapter.setNewData(list);
        // The manual-entry link and the button label are switched only after a successful load.
        viewDataBinding.recordTvManually.setVisibility(View.VISIBLE);
        viewDataBinding.recordBtnToDeviceInspect.setText("健康监测");

    }

    private void initRecyclerView() {
        mScrollListener = new ScrollMoveListener();
        // The adapter gets the patientUserId value current at construction, so injection must
        // already have happened.
        mDeviceAdapter = new RecordInspectionAdapter(patientUserId);
        viewDataBinding.recordPersonalRlvSwiper.setAdapter(mDeviceAdapter);
        viewDataBinding.recordPersonalIvRobot.setOnClickListener(this);
        viewDataBinding.recordPersonalRlvSwiper.
                setLayoutManager(new LinearLayoutManager(mContext));

        //一级列表子项点击
        mDeviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are dispatched by view id: archive details, ECG details or PDF
                // download.
                if (view.getId() == R.id.record_ll_lookForDetail) {
                    //查看档案详情信息

                    if (mPersonalArchiveBean.isArchives() && mPersonalArchiveBean.getArchivesMongo() != null) {
                        // Both branches need a non-empty id from the bean itself, not the injected
                        // patientUserId, and show a toast otherwise.
                        if (!TextUtils.isEmpty(mPersonalArchiveBean.getId())) {

                            if (!TextUtils.isEmpty(mPersonalArchiveBean.getProvince())) {
                                mPersonalArchiveBean.getArchivesMongo().setProvince(mPersonalArchiveBean.getProvince());
                            }
                            if (!TextUtils.isEmpty(mPersonalArchiveBean.getCity())) {
                                mPersonalArchiveBean.getArchivesMongo().setCity(mPersonalArchiveBean.getCity());
                            }
                            if (!TextUtils.isEmpty(mPersonalArchiveBean.getArea())) {
                                mPersonalArchiveBean.getArchivesMongo().setArea(mPersonalArchiveBean.getArea());
                            }
                            if (!TextUtils.isEmpty(mPersonalArchiveBean.getAddress())) {
                                mPersonalArchiveBean.getArchivesMongo().setAddress(mPersonalArchiveBean.getAddress());
                            }

                            ARouter.getInstance().
                                    build("/archive/filling").
                                    withInt("archiveMode", 1).
                                    withString("archivesMongo", JsonUtils.serialize(mPersonalArchiveBean.getArchivesMongo())).
                                    withString("patientUserId", mPersonalArchiveBean.getId()).
                                    navigation();
                        } else {
                            ToastUtil.showToast("病人Id为空");
                        }
                    } else {
                        // Without an archive, the form opens with archiveMode 0. If a phone number
                        // exists, a new ArchivesMongoDTO prefilled from the non-empty basic fields
                        // is sent as JSON; otherwise only the id is passed.
                        if (!TextUtils.isEmpty(mPersonalArchiveBean.getId())) {
                            if (!TextUtils.isEmpty(mPersonalArchiveBean.getPhone())) {
                                //有手机号码时带上已有的基本信息
                                ArchivesMongoDTO archivesMongoDTO = new ArchivesMongoDTO();
                                if (!TextUtils.isEmpty(mPersonalArchiveBean.getPhone())) {
                                    archivesMongoDTO.setPhone(mPersonalArchiveBean.getPhone());
                                }
                                if (!TextUtils.isEmpty(mPersonalArchiveBean.getName())) {
                                    archivesMongoDTO.setName(mPersonalArchiveBean.getName());
                                }
                                if (!TextUtils.isEmpty(mPersonalArchiveBean.getAvatarUrl())) {
                                    archivesMongoDTO.setAvatarUrl(mPersonalArchiveBean.getAvatarUrl());
                                }
                                if (!TextUtils.isEmpty(mPersonalArchiveBean.getId())) {
                                    archivesMongoDTO.setPatientUserId(mPersonalArchiveBean.getId());

                                }
                                if (!TextUtils.isEmpty(mPersonalArchiveBean.getDoctorUserId())) {
                                    archivesMongoDTO.setDoctorUserId(mPersonalArchiveBean.getDoctorUserId());
                                }
                                ARouter.getInstance().
                                        build("/archive/filling").
                                        withInt("archiveMode", 0).
                                        withString("archivesMongo", JsonUtils.serialize(archivesMongoDTO)).
                                        withString("patientUserId", mPersonalArchiveBean.getId()).
                                        navigation();

                            } else {
                                ARouter.getInstance().
                                        build("/archive/filling").
                                        withInt("archiveMode", 0).
                                        withString("patientUserId", mPersonalArchiveBean.getId()).
                                        navigation();
                            }
                        } else {
                            ToastUtil.showToast("病人Id为空");
                        }
                    }
                } else if (view.getId() == R.id.tv_lookEcgDetail) {
                    // The report number comes from the first EquipmentHeartRate in the whole list
                    // with a non-empty reportNo, not from the clicked position. Nothing opens
                    // unless both reportNo and patientUserId are non-empty.
                    String reportNo = "";
                    List<BaseCustomViewModel> baseCustomViewModels = mDeviceAdapter.getData();
                    if (DataUtil.idNotNull(baseCustomViewModels)) {
                        for (BaseCustomViewModel viewModel : baseCustomViewModels) {
                            if (viewModel instanceof EquipmentHeartRate) {
                                EquipmentHeartRate equipmentHeartRate = (EquipmentHeartRate) viewModel;
                                if (!TextUtils.isEmpty(equipmentHeartRate.getReportNo())) {
                                    reportNo = equipmentHeartRate.getReportNo();
                                    break;
                                }
                            }
                        }
                    } else {
                        // When DataUtil.idNotNull rejects the adapter's list, the click is
                        // ignored.
                        return;
                    }
                    if (!TextUtils.isEmpty(reportNo) && !TextUtils.isEmpty(patientUserId)) {
                        TransferEcgDetailUtil.transferToEcgDetail(RecordPersonalArchiveActivity.this, reportNo, patientUserId);
                    }
                } else if (view.getId() == R.id.tv_downPdf) {
                    // Without a connection it toasts and returns before the cache directory is
                    // touched or a download is started.
                    if (!NetworkUtil.isNetworkConnected(RecordPersonalArchiveActivity.this)) {
                        ToastUtils.show("网络异常，请重新下载");
                        return;
                    }
                    FileUtil.deleteAllFiles(getExternalCacheDir());
                    String fileName;
                    String savePath;
                    String pdfUrl = "";
                    // Unlike the ECG link, this uses the item at the clicked position, and only
                    // heart-rate items lead to a download.
                    BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) adapter.getData().get(position);
                    if (baseCustomViewModel instanceof EquipmentHeartRate) {
                        EquipmentHeartRate equipmentHeartRate = (EquipmentHeartRate) baseCustomViewModel;
                        // The name joins the creation date formatted as yyyy.MM.dd, the hospital
                        // name and the patient name with hyphens, then appends .pdf.
                        fileName = String.format("%s-%s-%s",
                                new SimpleDateFormat("yyyy.MM.dd").format(equipmentHeartRate.getCreateTime()),
                                equipmentHeartRate.getHospitalName(),
                                equipmentHeartRate.getPatientUserName()) + ".pdf";
                        java.io.File cacheDir = getExternalCacheDir();
                        // getExternalCacheDir returns null when external storage is unavailable.
                        // In that case, or when pdfUrl is empty, no download is requested.
                        savePath = cacheDir == null ? null : cacheDir.getAbsolutePath();
                        pdfUrl = equipmentHeartRate.getPdfUrl();
                        if (savePath != null && !TextUtils.isEmpty(pdfUrl)) {
                            Logger.i("开始现在pdf文件:savePath：" + savePath + "-fileName:" + fileName + "-url:" + pdfUrl);
                            // A finished download comes back as a DevicePdfDownloadResultBean,
                            // which onLoadingFinish shares by its savePath.
                            viewModel.downloadPdf(savePath, fileName, pdfUrl);
                        }
                    }
                }
            }
        });
        viewDataBinding.recordPersonalRlvSwiper.addOnScrollListener(mScrollListener);
        // The scroll listener reports direction: the robot slides in when isDown is true and out
        // otherwise.
        mScrollListener.setmListener(new ScrollMoveListener.IScrollListener() {
            @Override
            public void moveScrollStatus(boolean isDown) {
                //根据滚动状态显示或隐藏悬浮图标
                if (isDown) showShareImage();
                else hideShareImage();
            }
        });
    }

    /**
     * 初始化四个功能模块
     */
    private BaseCustomViewModel initFunDatas() {
        // Always four labels in this fixed order, added to the bean's own elements list.
        RecordPersonFileFootFunsBean funsBean = new RecordPersonFileFootFunsBean();
        funsBean.getElements().add("亲属");
        funsBean.getElements().add("随访记录");
        funsBean.getElements().add("监测记录");
        funsBean.getElements().add("健康教育处方");
        return funsBean;
    }

    /**
     * 初始化SmartView,下拉刷新的以及上拉加载设置
     */
    private void initSmartRefreshView() {
        viewDataBinding.recordPersonalSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(mContext));
        viewDataBinding.recordPersonalSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(mContext));
        viewDataBinding.recordPersonalSrlSwiper.setHeaderHeight(60);
        viewDataBinding.recordPersonalSrlSwiper.setFooterHeight(50);
        // Only pull-down refresh is used; there is no paging.
        viewDataBinding.recordPersonalSrlSwiper.setEnableLoadMore(false);
        viewDataBinding.recordPersonalSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //关闭刷新界面
                viewDataBinding.recordPersonalSrlSwiper.finishRefresh(5 * 500);
                viewModel.fetchPersonalFileInfo();
            }
        });
    }

    /**
     * 显示悬浮的机器人图标
     */
    private void showShareImage() {
        // Animating to translationX 0 returns the icon to its layout position over 300 ms, delayed
        // 300 ms while isAnimatorEnd is false.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewDataBinding.recordPersonalIvRobot, "translationX", 0);
        objectAnimator.setDuration(300);
        if (!isAnimatorEnd) objectAnimator.setStartDelay(300);
        objectAnimator.start();
    }

    /**
     * 隐藏悬浮的机器人图标
     */
    private void hideShareImage() {
        isAnimatorEnd = false;
        // Shifts the icon right by 50 dp converted to pixels for this screen's density, over 300
        // ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewDataBinding.recordPersonalIvRobot, "translationX", Unit.dp2px(mContext, 50));
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseBean) {
        // Only an archive result ends the refresh animation and rebuilds the list; the other
        // result types act without touching the list.
        if (baseBean instanceof RecordPersonalFileBean) {
            viewDataBinding.recordPersonalSrlSwiper.finishRefresh();
            inflaterView((RecordPersonalFileBean) baseBean);
        } else if (baseBean instanceof RecordReBuildResultBean) {
            ToastUtil.showToast("签约成功");
            viewModel.fetchPersonalFileInfo();
        } else if (baseBean instanceof MedicalBean) {
            // The medical flag is stored as a string (value plus "") in MMKV under this key.
            MmkvHelper.getInstance().getMmkv().encode("启用体检模式", ((MedicalBean) baseBean).getMedical() + "");
        } else if (baseBean instanceof DevicePdfDownloadResultBean) {
            // Shares the downloaded PDF, passing this app's package name together with the file
            // path.
            ShareUtil.Companion.sharePdfFile(this, AppUtils.getPackageName(this), ((DevicePdfDownloadResultBean) baseBean).getSavePath());
        }
    }

    @Override
    public void hideChat() {
        // GONE removes the icon from layout; the scroll animations only change translation, so
        // they do not bring it back.
        viewDataBinding.recordPersonalIvRobot.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Chat opens only after an archive with a non-empty name has loaded, using the injected
        // patientUserId as id and the name as title.
        if (v.getId() == R.id.record_personal_iv_robot &&
                mPersonalArchiveBean != null
                && !TextUtils.isEmpty(mPersonalArchiveBean.getName())) {
            ARouter.getInstance().build("/systemMessage/Chat")
                    .withString("id", patientUserId)
                    .withString("title", mPersonalArchiveBean.getName())
                    .navigation();
        }
    }
}
