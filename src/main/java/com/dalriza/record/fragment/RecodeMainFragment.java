/*
 * Drives the doctor's home screen: a patient list under a collapsing header that holds site
 * selection, two linked search fields, camera and scan entry points, an abnormal-warning badge,
 * and network and Bluetooth status. User actions call fetch methods on RecordMainViewModel, and
 * results come back through onLoadingFinish, which picks its branch by the bean's type. The
 * ID-card flow runs across calls: a camera result goes to the view model, an OCR bean with an ID
 * number is stored and looked up, and the lookup result opens an archive screen or a confirmation
 * dialog. isTopEnable, mHomeOcrIdBean and viewModel.mCurrentPage carry state between these
 * callbacks. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.dalriza.record.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.bean.HomeOcrIdBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.bean.RecordSearchPatientBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.receiver.NetworkType;
import com.dalriza.base.type.BleStateType;
import com.dalriza.base.type.SearchSiteType;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.LubanUtils;
import com.dalriza.base.utils.PhotoQUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordAbnormalWarnMessageBean;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.databinding.RecordFragmentMainBinding;
import com.dalriza.record.mvvmview.IRecordMainView;
import com.dalriza.record.mvvmviewmodel.RecordMainViewModel;
import com.king.zxing.util.PermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can create the fragment from the path
 * alone.
 */
@Route(path = "/recode/Recode")
public class RecodeMainFragment extends MvvmLazyFragment<RecordFragmentMainBinding, RecordMainViewModel> implements IRecordMainView, View.OnClickListener {

    /**
     * Header views found in initView inside the included top layout. They stay null until
     * onFragmentFirstVisible runs initView, so every method that writes to them depends on that
     * call having happened.
     */
    private ImageView record_iv_selectSiteForward,record_ivEarlyWarning,
            record_iv_manualBuildArchives, record_iv_dataManage, record_iv_scanDevice, record_iv_wifiState, record_iv_bleState;
    private LinearLayout record_ll_physicalExam;
    private TextView record_tv_SelectSite, record_TvEarlyWarningCount, record_tv_examId, record_tv_socialSecurityCard, record_tv_wifiState, record_tv_bleState;
    private DelEditView record_et_search;
    private View includeTopView;
    /**
     * Created in initRecyclerView. Every list change, from page replacement to empty, error and
     * loading views, goes through this adapter.
     */
    private RecordMainClassifyAdapter mAdapter;
    /**
     * Set by the app bar offset listener once the collapsed search bar reaches alpha 0.8. It
     * decides which search field's watcher acts, so mirroring text from one field into the other
     * does not start a second query.
     */
    private boolean isTopEnable = false;
    /**
     * Request codes passed to requestPermissions by the click and event handlers and matched in
     * onRequestPermissionsResult, so the tapped action resumes once the permissions are granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION_ID_CODE = 0x110;
    private static final int REQUEST_CAMERA_PERMISSION_SOCIAL_CODE = 0x111;
    private static final int REQUEST_CAMERA_PERMISSION_DEQING_CODE = 0x112;
    /**
     * Both permissions are requested together, but the handlers check only CAMERA before opening
     * the camera.
     */
    private final String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Kept from the OCR result until the later lookup, so buildPersonArchives and the rebuild
     * branch of onLoadingFinish can reuse it.
     */
    private HomeOcrIdBean mHomeOcrIdBean; // 首页扫描身份证识别出的实体类
    /**
     * Replaced each time doctorMatchError runs, and its callbacks dismiss the instance shown at
     * that moment.
     */
    private CommonSetupWidget mTransferDialogHelper; // 构造合同还是建立档案的选择dialog

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Because onMessageEvent is a sticky subscriber, the
        // latest matching sticky event is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_main;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordMainViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes for as long as the fragment exists.
        return ViewModelProviders.of(this).get(RecordMainViewModel.class);
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Must come first, because initBleState writes to the status views and onLoading uses the
        // adapter, and both are created here.
        initView();
        initBleState();
        viewModel.initModel();
        // Puts the loading view into the empty list until onLoadingFinish or a failure callback
        // replaces it.
        onLoading();
    }

    /**
     * description：首次显示时查询蓝牙状态
     */
    private void initBleState() {
        // At first show only on or off can be known. Connection changes arrive later through
        // onBleConnected.
        if (!BluetoothManager.isBluetoothEnable()) {
            flushBluetoothState(BleStateType.BLUETOOTH_STATE_OFF);
        } else {
            flushBluetoothState(BleStateType.BLUETOOTH_STATE_ON);
        }
    }

    /**
     * description:网络状态
     */
    @Override
    public void onNetDisconnected() {
        super.onNetDisconnected();
        // A disconnect is shown as NETWORK_NO. For that state flushWifiState also skips its
        // empty-list reload.
        flushWifiState(NetworkType.NETWORK_NO);
    }

    @Override
    public void onNetConnected(NetworkType type) {
        super.onNetConnected(type);
        // Besides updating the label, flushWifiState reloads the list here if it is empty and the
        // view model has been initialised.
        flushWifiState(type);
    }

    @Override
    public void onBleConnected(BleStateType type) {
        super.onBleConnected(type);
        flushBluetoothState(type);
    }

    private void initView() {
        /***一级页面View***/
        includeTopView = viewDataBinding.getRoot().findViewById(R.id.include_topView);
        record_tv_SelectSite = includeTopView.findViewById(R.id.record_tv_SelectSite);
        record_iv_selectSiteForward = includeTopView.findViewById(R.id.record_iv_selectSiteForward);
        record_et_search = includeTopView.findViewById(R.id.record_et_search);
        record_ll_physicalExam = includeTopView.findViewById(R.id.record_ll_physicalExam);
        record_tv_examId = includeTopView.findViewById(R.id.record_tv_examIdCard);
        record_tv_socialSecurityCard = includeTopView.findViewById(R.id.record_tv_socialSecurityCard);
        record_iv_manualBuildArchives = includeTopView.findViewById(R.id.record_iv_manualBuildArchives);
        record_iv_dataManage = includeTopView.findViewById(R.id.record_iv_dataManage);
        record_iv_scanDevice = includeTopView.findViewById(R.id.record_iv_scanDevice);

        record_iv_wifiState = includeTopView.findViewById(R.id.record_iv_wifiState);
        record_iv_bleState = includeTopView.findViewById(R.id.record_iv_bleState);

        record_tv_wifiState = includeTopView.findViewById(R.id.record_tv_wifiState);
        record_tv_bleState = includeTopView.findViewById(R.id.record_tv_bleState);

        record_ivEarlyWarning = includeTopView.findViewById(R.id.record_ivEarlyWarning);
        record_TvEarlyWarningCount = includeTopView.findViewById(R.id.record_TvEarlyWarningCount);

        record_tv_SelectSite.setOnClickListener(this);
        record_ll_physicalExam.setOnClickListener(this);
        record_tv_examId.setOnClickListener(this);
        record_tv_socialSecurityCard.setOnClickListener(this);
        record_iv_manualBuildArchives.setOnClickListener(this);
        record_iv_dataManage.setOnClickListener(this);
        record_iv_scanDevice.setOnClickListener(this);
        record_ivEarlyWarning.setOnClickListener(this);
        /***二级页面View***/
        viewDataBinding.recordIvScrollUp.setOnClickListener(this);
        initSearch();
        initSmartLayout();
        initRecyclerView();
    }

    /**
     * description:初始化搜索框
     */
    private void initSearch() {
        // Search, go, next and send all hide the keyboard. Returning false leaves the action
        // unconsumed, so the editor's default handling still runs.
        record_et_search.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        i == EditorInfo.IME_ACTION_GO ||
                        i == EditorInfo.IME_ACTION_NEXT ||
                        i == EditorInfo.IME_ACTION_SEND) {
                    hideSoftKeyboard();
                }
                return false;
            }
        });

        // Same keyboard handling for the collapsed top search field.
        viewDataBinding.recordEtTopSearch.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        i == EditorInfo.IME_ACTION_GO ||
                        i == EditorInfo.IME_ACTION_NEXT ||
                        i == EditorInfo.IME_ACTION_SEND) {
                    hideSoftKeyboard();
                }
                return false;
            }
        });

        // 一级搜索框监听
        record_et_search.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is trimmed, so for example " Li " queries "Li" and a field holding
                // only spaces counts as empty.
                String keyWord = editable.toString().trim();
                // Acts only while the top bar is mostly hidden. The setText calls below fire the
                // top field's watcher, which ignores them because isTopEnable is false.
                if (!isTopEnable) {
                    if (!TextUtils.isEmpty(keyWord)) {
                        viewDataBinding.recordEtTopSearch.editText.setText(keyWord);
                        // A non-empty keyword mirrors into the top field and runs a patient query.
                        viewModel.fetchQueryPatientDatas(keyWord);
                    } else {
                        viewDataBinding.recordEtTopSearch.editText.setText("");
                        // Resetting to page 1 makes onLoadingFinish replace the list instead of
                        // appending the reloaded doctor's patients.
                        viewModel.mCurrentPage = 1;
                        viewModel.fetchDoctorPatients();
                    }
                }
            }
        });
        // 二级搜索框 监听
        viewDataBinding.recordEtTopSearch.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String topKeyWord = editable.toString().trim();
                // Mirror of the first-level watcher. It acts only while the top bar is shown, and
                // the first field ignores the text copied into it because isTopEnable is true.
                if (isTopEnable) {
                    // Clears the list before the new query so stale rows don't stay visible while
                    // loading.
                    mAdapter.setNewData(new ArrayList<>());
                    showLoading();
                    if (!TextUtils.isEmpty(topKeyWord)) {
                        record_et_search.editText.setText(topKeyWord);
                        viewModel.fetchQueryPatientDatas(topKeyWord);
                    } else {
                        record_et_search.editText.setText("");
                        viewModel.mCurrentPage = 1;
                        viewModel.fetchDoctorPatients();
                    }
                }
            }
        });

    }

    private void initSmartLayout() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The range is the app bar's full height, reduced by 800 when the height is over 1000.
            // For example, a height of 1200 gives a range of 400 and an offset of -320 gives alpha
            // 0.8, while a height of 900 needs an offset of -720 for the same alpha.
            int totalScrollRange = viewDataBinding.appBarLayout.getHeight();
            if (totalScrollRange > 1000) {
                totalScrollRange = totalScrollRange - 800;
            }
            float alpha = (float) Math.abs(verticalOffset) / totalScrollRange;
            // Locale.US fixes '.' as the decimal separator. In a locale that uses a comma, format
            // would produce text that Float.parseFloat rejects.
            DecimalFormat df2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            float alphaValue = Float.parseFloat(df2.format(alpha));
            // 0.8 is the point at which the collapsed search bar takes over query handling from
            // the first-level field.
            if (alphaValue >= 0.8) {
                isTopEnable = true;
            } else {
                isTopEnable = false;
            }
            viewDataBinding.recordLlTopSearch.setAlpha(alphaValue);
        });
        viewDataBinding.srlSwipe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.srlSwipe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.srlSwipe.setHeaderHeight(60.0f);
        viewDataBinding.srlSwipe.setFooterHeight(50.0f);
        // Load-more starts disabled. onLoadingFinish turns it on only when a page result reports
        // hasNextPage.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header 2500 ms after the pull, however long the requests below take.
                viewDataBinding.srlSwipe.finishRefresh(2500);
                viewModel.fetchEarlyWarningCount();
                // An active search runs again on refresh, otherwise the view model's own refresh
                // runs. The warning badge is refreshed in both cases.
                if (!TextUtils.isEmpty(viewModel.mkeyWord)) {
                    viewModel.fetchQueryPatientDatas(viewModel.mkeyWord);
                } else {
                    viewModel.tryToRefresh();
                }

            }
        });
        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed after the delay even when no next page exists and nothing
                // is fetched.
                viewDataBinding.srlSwipe.finishLoadMore(2500);
                if (viewModel.hasNextPage) {
                    viewModel.onLoadMore();
                }
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new RecordMainClassifyAdapter();
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rlvSwipe.addItemDecoration(new CustomHomeItemDecoration(getContext(), false));
        viewDataBinding.rlvSwipe.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) viewDataBinding.rlvSwipe.getLayoutManager();
                // Shows the button once the first visible row is index 2 or later. At index 0 or 1
                // it is hidden.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > 1) {
                    viewDataBinding.recordIvScrollUp.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.recordIvScrollUp.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // 切换站点时，刷新数据
        if (!record_tv_SelectSite.getText().toString().isEmpty()) {
            // A label that differs from the stored hospital name means another site was chosen
            // elsewhere. The list goes back to the top and to page 1 and shows the loading view.
            if (!record_tv_SelectSite.getText().toString().equals(UserInfoUtil.getInstance().getDoctorHospitalName())) {
                scrollToTop();
                viewModel.mCurrentPage = 1;
                onLoading();
            }
        }
        record_tv_SelectSite.setText(UserInfoUtil.getInstance().getDoctorHospitalName());
        record_iv_selectSiteForward.setVisibility(View.VISIBLE);
        // Refetched on every resume, so the badge reflects messages read on other screens.
        viewModel.fetchEarlyWarningCount();
        // Runs on every resume, not only after a site switch: an active search runs again, otherwise the list
        // reloads from its first page, so no page is appended twice.
        if (!TextUtils.isEmpty(viewModel.mkeyWord)) {
            viewModel.fetchQueryPatientDatas(viewModel.mkeyWord);
        } else {
            viewModel.mCurrentPage = 1;
            viewModel.fetchDoctorPatients();
        }
    }

    /**
     * description description:数据加载完成
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if (customViewModel instanceof RecordTransferMainClassifyBean) {
            // Callers set mCurrentPage to 1 before a fresh load, so page 1 replaces the rows and
            // any later page is appended after the load-more footer closes.
            if (viewModel.mCurrentPage == 1) {
                mAdapter.setNewData(((RecordTransferMainClassifyBean) customViewModel).getElements());
            } else {
                viewDataBinding.srlSwipe.finishLoadMore();
                mAdapter.addData(((RecordTransferMainClassifyBean) customViewModel).getElements());
            }
            // Load-more is re-enabled or disabled after each page, according to the view model's
            // hasNextPage.
            viewDataBinding.srlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        } else if (customViewModel instanceof HomeOcrIdBean) {
            HomeOcrIdBean homeOcrIdBean = (HomeOcrIdBean) customViewModel;
            // An OCR result without an ID number is dropped with no message, and the previously
            // stored bean stays in place.
            if (!TextUtils.isEmpty(homeOcrIdBean.getIdCard())) {
                mHomeOcrIdBean = homeOcrIdBean;
                viewModel.fetchPatientArchive(homeOcrIdBean.getIdCard());
            }
        } else if (customViewModel instanceof RecordSearchPatientBean) {
            // 建立档案时 查询身份证信息返回 返回ID
            RecordSearchPatientBean tempBean = (RecordSearchPatientBean) customViewModel;
            // When DataUtil.idNotNull accepts the element list, only the first element is checked
            // against the current doctor.
            if (DataUtil.idNotNull(tempBean.getElements())) {
                RecordSearchPatientBean.ElementBean bean = tempBean.getElements().get(0);
                checkMatchDoctor(bean);
            } else {
                // 调扫描身份证接口建立档案
                if (mHomeOcrIdBean != null) {
                    buildPersonArchives(mHomeOcrIdBean);
                }
            }
        } else if (customViewModel instanceof RecordReBuildResultBean) { // 重新构建档案 刷新当前页
            // Reads the stored OCR bean, so it expects the rebuild to follow an ID-card lookup
            // that set mHomeOcrIdBean.
            if (!TextUtils.isEmpty(mHomeOcrIdBean.getIdCard())) {
                viewModel.fetchPatientArchive(mHomeOcrIdBean.getIdCard());
            }
        } else if(customViewModel instanceof RecordAbnormalWarnMessageBean){
           int pushCount = ((RecordAbnormalWarnMessageBean) customViewModel).getPushCount();
            // Zero or negative counts hide the badge. Counts over 99 show 99, so 150 shows "99"
            // and 42 shows "42".
            if (pushCount<=0){
                record_TvEarlyWarningCount.setVisibility(View.GONE);
            }else {
                record_TvEarlyWarningCount.setVisibility(View.VISIBLE);
                if (pushCount>99) {
                    int count=99;
                    record_TvEarlyWarningCount.setText(count+"");
                }else {
                    record_TvEarlyWarningCount.setText(String.valueOf(pushCount));
                }

            }

        }

    }

    @Override
    public void onLoadingNotData() {
        // The empty, error and loading states each clear the rows and swap only the adapter's
        // empty view.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onLoadingException() {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(getNetExceptionView());
    }

    /**
     * description description:开始加载
     */
    @Override
    public void onLoading() {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(getLoadingView());
    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * description 空页面
     */
    public View getEmptyView() {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.base_empty_person_document, null);
    }

    public View getNetExceptionView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.base_layout_error, null);
    }

    public View getLoadingView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.base_layout_loading, null);
    }

    /**
     * description 检测是否匹配为当前医生的病人
     */
    private void checkMatchDoctor(RecordSearchPatientBean.ElementBean bean) {
       //判断该病人是否属于当前医生
        String doctorUserId=UserInfoUtil.getInstance().getDoctorId();
        //1.有建立档案
        if(bean.isArchives() && bean.getArchivesMongo() != null) {
            //1.1是否属于当前医生
            if (!bean.getDoctorUserId().equals(doctorUserId)) {
                // Another doctor's patient opens a confirmation dialog instead of the archive.
                doctorMatchError(bean);
            } else {
                //1.2 档案信息完整时进入个人档案
                if(!TextUtils.isEmpty(bean.getArchivesMongo().getPatientUserId())
                        && !TextUtils.isEmpty(bean.getArchivesMongo().getName())) {
                    // Navigates only when both patient id and name are present. Otherwise the tap
                    // has no visible effect.
                    ARouter.getInstance().
                            build("/archive/personalFile")
                            .withString("patientUserId", bean.getArchivesMongo().getPatientUserId())
                            .withString("getPatientUserName",bean.getArchivesMongo().getName())
                            .navigation();
                }
            }
        }else{ //2.无建立档案
            // Without an archive the patient id is required. With a phone number, the non-empty
            // fields are packed into an ArchivesMongoDTO and sent as JSON alongside the id.
            // Without one, only the id is sent.
            if (!TextUtils.isEmpty(bean.getId())) {
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    ArchivesMongoDTO mongoDTO = new ArchivesMongoDTO();
                    if (!TextUtils.isEmpty(bean.getPhone())) {
                        mongoDTO.setPhone(bean.getPhone());
                    }
                    if (!TextUtils.isEmpty(bean.getName())) {
                        mongoDTO.setName(bean.getName());
                    }
                    if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
                        mongoDTO.setAvatarUrl(bean.getAvatarUrl());
                    }
                    if (!TextUtils.isEmpty(bean.getId())) {
                        mongoDTO.setPatientUserId(bean.getId());
                    }
                    if (!TextUtils.isEmpty(bean.getIdCard())) {
                        mongoDTO.setIdCard(bean.getIdCard());
                    }
                    if (!TextUtils.isEmpty(bean.getDoctorUserId())) {
                        mongoDTO.setDoctorUserId(bean.getDoctorUserId());
                    }
                    ARouter.getInstance()
                            .build("/archive/filling")
                            .withInt("archiveMode", 0)
                            .withString("archivesMongo", JsonUtils.serialize(mongoDTO))
                            .withString("patientUserId", bean.getId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/archive/filling")
                            .withInt("archiveMode", 0)
                            .withString("patientUserId", bean.getId())
                            .navigation();
                }
            } else {
                // Reached when the search result carries no patient id.
                ToastUtil.showToast("病人Id为空");
            }
        }
    }

    /**
     * description 调扫描身份证接口建立档案
     */
    private void buildPersonArchives(HomeOcrIdBean mHomeOcrIdBean) {
        // Copies only non-empty OCR fields, so absent fields stay at the DTO's defaults. Unlike
        // checkMatchDoctor, no patientUserId is passed.
        ArchivesMongoDTO dto = new ArchivesMongoDTO();
        if (!TextUtils.isEmpty(mHomeOcrIdBean.getAddress())) {
            dto.setAddress(mHomeOcrIdBean.getAddress());
        }
        if (!TextUtils.isEmpty(mHomeOcrIdBean.getEthnic())) {
            // Appends "族" when it is missing, so "汉" becomes "汉族" while "汉族" is kept as it is.
            if (!mHomeOcrIdBean.getEthnic().contains("族")) {
                dto.setEthnic(mHomeOcrIdBean.getEthnic() + "族");
            } else {
                dto.setEthnic(mHomeOcrIdBean.getEthnic());
            }
        }

        if (!TextUtils.isEmpty(mHomeOcrIdBean.getIdCard())) {
            dto.setIdCard(mHomeOcrIdBean.getIdCard());
        }

        if (!TextUtils.isEmpty(mHomeOcrIdBean.getName())) {
            dto.setName(mHomeOcrIdBean.getName());
        }

        if(!TextUtils.isEmpty(mHomeOcrIdBean.getProvince())){
            dto.setProvince(mHomeOcrIdBean.getProvince());
        }
        if(!TextUtils.isEmpty(mHomeOcrIdBean.getCity())){
            dto.setCity(mHomeOcrIdBean.getCity());
        }
        if(!TextUtils.isEmpty(mHomeOcrIdBean.getArea())){
            dto.setArea(mHomeOcrIdBean.getArea());
        }
        if(!TextUtils.isEmpty(mHomeOcrIdBean.getAddress())){
            dto.setAddress(mHomeOcrIdBean.getAddress());
        }

        // Uses the same filling route and archiveMode as the no-archive branch of
        // checkMatchDoctor, but sends the OCR data as the JSON payload.
        ARouter.getInstance()
                .build("/archive/filling")
                .withInt("archiveMode", 0)
                .withString("archivesMongo", JsonUtils.serialize(dto))
                .navigation();
    }

    /**
     * description 建立档案提示
     */
    private void doctorMatchError(RecordSearchPatientBean.ElementBean bean) {
        // A new dialog is built on each call, and the field is overwritten so the callbacks below
        // dismiss this one.
        mTransferDialogHelper = new CommonSetupWidget(getContext(), true, true);
        mTransferDialogHelper.setTitle("提示");
        mTransferDialogHelper.setCancelText("取消");
        mTransferDialogHelper.setConfirmText("确定");
        // Callers pass a bean whose archive is non-null. Signing wording is used when the archive
        // has a name or patient id, and archive-building wording when it has neither.
        if (bean.getArchivesMongo() != null &&
                (!TextUtils.isEmpty(bean.getArchivesMongo().getName()) || !TextUtils.isEmpty(bean.getArchivesMongo().getPatientUserId()))) {
            // 签约
            mTransferDialogHelper.setContent("确定要签约该用户吗？");
        } else {
            // 建立档案
            mTransferDialogHelper.setContent("确认为该用户建立档案吗？");
        }
        mTransferDialogHelper.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mTransferDialogHelper.dismiss();
            }

            @Override
            public void onClickConfirm() {
                mTransferDialogHelper.dismiss();
                // Dismisses first, then asks the view model to rebuild the archive for that
                // patient. A RecordReBuildResultBean reaching onLoadingFinish then re-runs the ID
                // lookup.
                viewModel.rebuildPatientArchive(bean.getArchivesMongo().getPatientUserId());
            }
        });
        mTransferDialogHelper.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects denials, so the action runs only when no permission was denied. An empty
        // grantResults also leaves the list empty.
        List<Integer> myPermissionList = new ArrayList<>();
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                myPermissionList.add(grantResult);
            }
        }
        if (myPermissionList.isEmpty()) {

            /**************首页的二级界面调用的功能的权限申请**************************/
            if (requestCode == REQUEST_CAMERA_PERMISSION_ID_CODE) {
                // 拍身份证
                IDCardCamera.create(this).openCamera(1);
            } else if (requestCode == REQUEST_CAMERA_PERMISSION_SOCIAL_CODE) {
                // 跳转拍社保卡
                PhotoQUtil.getInstance().dispatchTakeLargePictureIntent(this);
            } else if (requestCode == REQUEST_CAMERA_PERMISSION_DEQING_CODE) {//德清二维码

                // onActivityResult reads this scanner's result under request code 3, the same path
                // as the physical-exam entry.
                IDCardCamera.create(this).openZXingLive(3,1);
            }
        } else {
            // Any single denial, storage or camera, cancels the action and shows this toast.
            ToastUtil.showToast("请允许权限申请");
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.record_tv_SelectSite) {
            // Reset before leaving, so the reload that onFragmentResume starts after a site change
            // begins at page 1.
            viewModel.mCurrentPage = 1;
            ARouter.getInstance().build("/archive/searchHospitalSite")
                    .withString("Model", SearchSiteType.SWITCH_SITE.getIndex())
                    .navigation();
        } else if (view.getId() == R.id.record_ll_physicalExam) {
            // Only CAMERA is checked here, but the request asks for both permissions and
            // onRequestPermissionsResult needs both granted.
            if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                IDCardCamera.create(this).openZXingLive(3,1);
            } else {
                PermissionUtils.requestPermissions(this, mPermission, REQUEST_CAMERA_PERMISSION_DEQING_CODE);
            }

        } else if (view.getId() == R.id.record_tv_examIdCard) {
            if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                // 拍身份证
                IDCardCamera.create(this).openCamera(1);
            } else {
                PermissionUtils.requestPermissions(this, mPermission, REQUEST_CAMERA_PERMISSION_ID_CODE);
            }
        } else if (view.getId() == R.id.record_tv_socialSecurityCard) {
            if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                // 跳转拍社保卡
                PhotoQUtil.getInstance().dispatchTakeLargePictureIntent(this);
            } else {
                PermissionUtils.requestPermissions(this, mPermission, REQUEST_CAMERA_PERMISSION_SOCIAL_CODE);
            }
        } else if (view.getId() == R.id.record_iv_manualBuildArchives) {
            ARouter.getInstance().build("/archive/SearchBuildArchive").navigation();
        } else if (view.getId() == R.id.record_iv_dataManage) {
            ARouter.getInstance().build("/archive/dataManager").navigation();
        } else if (view.getId() == R.id.record_iv_scanDevice) {
            ARouter.getInstance().build("/device/matchEcg").navigation();
        } else if (view.getId() == R.id.record_iv_scrollUp) {
            scrollToTop();
        }else if (view.getId() == R.id.record_ivEarlyWarning) {
            ARouter.getInstance().build("/archive/abnormalWarningMessage").navigation();
        }
    }

    /**
     * description 滚到顶部
     */
    public void scrollToTop() {
        // Scrolling the list alone does not expand the CoordinatorLayout app bar, so its behaviour
        // offset is reset as well.
        viewDataBinding.rlvSwipe.scrollToPosition(0);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewDataBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // A non-zero offset means the header is at least partly collapsed. It is set back to 0
            // and the app bar expands with animation.
            if (topAndBottomOffset != 0) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
                viewDataBinding.appBarLayout.setExpanded(true, true);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED delivers on the main thread after the post returns, so the poster is not
     * blocked. sticky also lets an event posted before registration arrive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EventBusMessageBean messageEvent) {
        if (messageEvent.getCode() == EventBusConstants.EVENT_BUS_REFRESH_RECORD_MAIN_CODE.getFlag()) {
            String content = messageEvent.getCodeMsg();
            // Scanned content passed in by event goes to the same ocrBarCord call as a scanner
            // result in onActivityResult.
            if (!TextUtils.isEmpty(content)) {
                viewModel.ocrBarCord(content);
            }
        } else if (messageEvent.getCode() == EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag()) {
            // Same camera check and request code as tapping the physical-exam entry, followed by a
            // return to the top of the list.
            if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                IDCardCamera.create(this).openZXingLive(3,1);
            } else {
                PermissionUtils.requestPermissions(this, mPermission, REQUEST_CAMERA_PERMISSION_DEQING_CODE);
            }
            scrollToTop();
        }else if (messageEvent.getCode() == EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag()){
            scrollToTop();
        }
        // Removing the sticky event stops it from being delivered again the next time this or
        // another subscriber registers.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social-card photo path is read from the PhotoQUtil singleton. The file is compressed
        // with LubanUtils, and only the compressed file's path is uploaded.
        if (requestCode == PhotoQUtil.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(PhotoQUtil.getInstance().currentPhotoPath)) {
                String photoPath = PhotoQUtil.getInstance().currentPhotoPath;
                final File oldFile = new File(photoPath);
                if (oldFile.exists()) {
                    LubanUtils.getInstance().ImageCompress(getContext(), oldFile, new LubanUtils.ICompressResultListener() {
                        @Override
                        public void compressSuccess(File file) {
                            viewModel.uploadSocialCard(file.getAbsolutePath());
                        }

                        @Override
                        public void compressFail(String message) {
                            ToastUtil.showToast(message);
                        }
                    });
                } else {
                    // Shown when the stored photo path points to no file.
                    ToastUtil.showToast("拍照失败,文件不存在");
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path) && requestCode == 1) {
                viewModel.fetchOssInfo(path);
            }

        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Request code 3 carries decoded scanner text, which is ignored when empty.
            String result = IDCardCamera.getBarCord(data);
            if (!TextUtils.isEmpty(result)) {
                viewModel.ocrBarCord(result);
            }
        }
    }


    /**
     * description description:刷新蓝牙状态
     */
    private void flushBluetoothState(BleStateType bleStateType) {
        // ON and CONNECTION share the selected, on-icon look, while DISCONNECTION and OFF share
        // the unselected, off-icon look.
        if (bleStateType == BleStateType.BLUETOOTH_STATE_ON) {
            record_tv_bleState.setSelected(true);
            record_iv_bleState.setImageResource(R.mipmap.record_ic_bluetooth_state_on);
        } else if (bleStateType == BleStateType.BLUETOOTH_STATE_CONNECTION) {
            record_tv_bleState.setSelected(true);
            record_iv_bleState.setImageResource(R.mipmap.record_ic_bluetooth_state_on);
        } else if (bleStateType == BleStateType.BLUETOOTH_STATE_DISCONNECTION) {
            record_tv_bleState.setSelected(false);
            record_iv_bleState.setImageResource(R.mipmap.record_ic_bluetooth_state_off);
        } else if (bleStateType == BleStateType.BLUETOOTH_STATE_OFF) {
            record_tv_bleState.setSelected(false);
            record_iv_bleState.setImageResource(R.mipmap.record_ic_bluetooth_state_off);
        }
        // The label comes from the type's own name for every value, including any not matched
        // above.
        record_tv_bleState.setText(bleStateType.getName());
    }

    /**
     * description  description:刷新网络状态
     */
    private void flushWifiState(NetworkType networkType) {

        // Three icon and text-colour tiers: WiFi, 4G and 5G, then 3G and 2G, then none or unknown.
        // Any other type keeps the previous icon and colour.
        if (networkType == NetworkType.NETWORK_WIFI || networkType == NetworkType.NETWORK_4G || networkType == NetworkType.NETWORK_5G) {
            record_iv_wifiState.setImageResource(R.mipmap.record_ic_wifi_on);
            record_tv_wifiState.setTextColor(Color.parseColor("#2EAC99"));
        } else if (networkType == NetworkType.NETWORK_3G || networkType == NetworkType.NETWORK_2G) {
            record_iv_wifiState.setImageResource(R.mipmap.record_ic_wifi_trust_connect);
            record_tv_wifiState.setTextColor(Color.parseColor("#FDAA24"));
        } else if (networkType == NetworkType.NETWORK_NO || networkType == NetworkType.NETWORK_UNKNOWN) {
            record_iv_wifiState.setImageResource(R.mipmap.record_ic_wifi_off);
            record_tv_wifiState.setTextColor(Color.parseColor("#E7534C"));
        }
        record_tv_wifiState.setText(networkType.getDesc());

        // Coming back online with an empty list, for example after the error view cleared it,
        // triggers a reload. This happens only after the view model reports isInit, and
        // NETWORK_UNKNOWN also qualifies.
        if (networkType != NetworkType.NETWORK_NO && mAdapter.getData().isEmpty()) {
            if (viewModel.isInit) {
                viewModel.tryToRefresh();
            }
        }
    }


}
