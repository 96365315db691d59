/*
 * Lists one patient's inspection records of one type, with pull-to-refresh, paging, a detail link
 * and a PDF download that ends in a share sheet. getInstance packs the type and patient id into
 * the arguments. When the fragment first becomes visible, it reads them back, builds the list and
 * refresh layout, hands both values to the view model and starts the first fetch. Results come
 * back through onLoadingFinish: a page of records either replaces or extends the adapter data
 * depending on viewModel.mCurrentPage, and a finished download is passed on for sharing. The
 * load-more footer stays on only while viewModel.hasNextPage is true.
 */
package com.dalriza.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.NetworkUtil;
import com.dalriza.base.utils.ShareUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceInspectionAdapter;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.dalriza.device.bean.DevicePdfDownloadResultBean;
import com.dalriza.device.databinding.DeviceFragmentInspectionClassifyBinding;
import com.dalriza.device.mvvmview.IDeviceAddInspectionRecordView;
import com.dalriza.device.mvvmviewmodel.DeviceAddInspectionRecordViewModel;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.utils.TransferEcgDetailUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceInspectionClassifyFragment extends MvvmLazyFragment<DeviceFragmentInspectionClassifyBinding, DeviceAddInspectionRecordViewModel> implements IDeviceAddInspectionRecordView {

    private int mType;

    private DeviceInspectionAdapter mAdapter;

    private String mPatientUserId;

    /**
     * The keys "TYPE" and "patientUserId" must match the reads in onFragmentFirstVisible. Because
     * the values go through setArguments, they survive when the system recreates the fragment.
     */
    public static Fragment getInstance(int type, String patientUserId) {

        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("patientUserId", patientUserId);

        DeviceInspectionClassifyFragment fragment = new DeviceInspectionClassifyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_fragment_inspection_classify;
    }

    /**
     * Scrolls to the top first so the refresh header is in view. autoRefresh then fires the
     * OnRefreshListener set in initSmartLayout, which calls tryToRefresh. If either view is
     * missing, that step is skipped.
     */
    public void refreshInitData() {
        if (viewDataBinding.deviceMainSrfSwipe != null) {
            if (viewDataBinding.deviceMainRlvSwipe != null) {
                viewDataBinding.deviceMainRlvSwipe.scrollToPosition(0);
            }
            viewDataBinding.deviceMainSrfSwipe.autoRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // getArguments is only non-null when the fragment was built through getInstance; otherwise
        // this line throws NullPointerException.
        mType = getArguments().getInt("TYPE");
        mPatientUserId = getArguments().getString("patientUserId");
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        // mPatientUserId must already be read, because the adapter is built with it.
        initRecyclerView();
        initSmartLayout();
        setLoadSir(viewDataBinding.deviceMainSrfSwipe);
        // initModel runs before mType and mPatientUserId are copied into the view model, and both
        // happen before fetchDeviceInspection starts the first request.
        viewModel.initModel();
        viewModel.mType = mType;
        viewModel.mPatientUserId = mPatientUserId;
        viewModel.fetchDeviceInspection();
    }

    private void initSmartLayout() {

        viewDataBinding.deviceMainSrfSwipe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.deviceMainSrfSwipe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.deviceMainSrfSwipe.setHeaderHeight(60);
        viewDataBinding.deviceMainSrfSwipe.setFooterHeight(50);
        // Load more starts off; onLoadingFinish turns it on once a page says hasNextPage.
        viewDataBinding.deviceMainSrfSwipe.setEnableLoadMore(false);

        viewDataBinding.deviceMainSrfSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is set to close after 2.5 seconds even if no reply arrives.
                // onLoadingFinish closes it sooner when page 1 comes back with records.
                viewDataBinding.deviceMainSrfSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.deviceMainSrfSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.deviceMainSrfSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new DeviceInspectionAdapter(mPatientUserId);
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_lookDetail) {
                    BaseCustomViewModel baseCustomViewModel = mAdapter.getData().get(position);
                    if (baseCustomViewModel instanceof DeviceInspectRecodeBean.Element) {
                        DeviceInspectRecodeBean.Element element = (DeviceInspectRecodeBean.Element) baseCustomViewModel;
                        // The detail screen opens only when both the report number and the patient
                        // user id are non-empty; otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(element.getReportNo()) && !TextUtils.isEmpty(element.getPatientUserId())) {
                            TransferEcgDetailUtil.transferToEcgDetail(getContext(), element.getReportNo(), element.getPatientUserId());
                        }
                    }
                } else if (view.getId() == R.id.tv_downPdf) {

                    // The network check comes first, so nothing in the cache is deleted when the
                    // device is offline.
                    if (!NetworkUtil.isNetworkConnected(getContext())) {
                        ToastUtils.show("网络异常，请重新下载");
                        return;
                    }

                    // FileUtil.deleteAllFiles runs on the external cache directory before the new
                    // PDF is saved into it.
                    FileUtil.deleteAllFiles(getContext().getExternalCacheDir());

                    BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) adapter.getData().get(position);
                    if (baseCustomViewModel instanceof DeviceInspectRecodeBean.Element) {
                        // createTime is parsed as epoch milliseconds and formatted as yyyy.MM.dd,
                        // giving a name of the form date-hospital-patient. A createTime that is
                        // not numeric throws NumberFormatException here.
                        String format = String.format("%s-%s-%s", new SimpleDateFormat("yyyy.MM.dd").format(Long.parseLong(((DeviceInspectRecodeBean.Element) baseCustomViewModel).getCreateTime())), ((DeviceInspectRecodeBean.Element) baseCustomViewModel).getHospitalName(), ((DeviceInspectRecodeBean.Element) baseCustomViewModel).getPatientUserName());
                        String fileName = format + ".pdf";
                        java.io.File cacheDir = getContext().getExternalCacheDir();
                        // getExternalCacheDir returns null when shared storage is unavailable,
                        // which leaves savePath null and skips the download.
                        String savePath = cacheDir == null ? null : cacheDir.getAbsolutePath();
                        String downUrl = ((DeviceInspectRecodeBean.Element) baseCustomViewModel).getPdfUrl();
                        // A record without a PDF URL, or with no shared storage, is skipped with no message.
                        if (savePath != null && !TextUtils.isEmpty(downUrl)) {
                            Logger.i("开始现在pdf文件:" + "savePath：" + savePath + "-fileName:" + fileName + "-url:" + downUrl);
                            viewModel.downloadPdf(savePath, fileName, downUrl);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected DeviceAddInspectionRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceAddInspectionRecordViewModel.class);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // For a record result, page 1 closes the refresh header and replaces the data with a new
        // list, while later pages close the footer and append. If DataUtil.idNotNull rejects the
        // elements, the adapter is left untouched and the delayed finish set in the listeners
        // closes the indicator.
        if (baseCustomViewModel instanceof DeviceInspectRecodeBean) {

            List<BaseCustomViewModel> baseCustomViewModels = new ArrayList<>();

            BaseCustomViewModel model = ((DeviceInspectRecodeBean) baseCustomViewModel);
            if (DataUtil.idNotNull(((DeviceInspectRecodeBean) model).getElements())) {
                if (viewModel.mCurrentPage == 1) {
                    viewDataBinding.deviceMainSrfSwipe.finishRefresh();
                    baseCustomViewModels.addAll(((DeviceInspectRecodeBean) model).getElements());
                    mAdapter.setNewData(baseCustomViewModels);
                } else {
                    viewDataBinding.deviceMainSrfSwipe.finishLoadMore();
                    mAdapter.addData(((DeviceInspectRecodeBean) model).getElements());
                }
            }
            // This runs after every record result, even when no elements were added, so the footer
            // always follows the latest hasNextPage.
            viewDataBinding.deviceMainSrfSwipe.setEnableLoadMore(viewModel.hasNextPage);
        } else if (baseCustomViewModel instanceof DevicePdfDownloadResultBean) {
            // The path saved by the download is handed to the share helper together with the app's
            // package name.
            ShareUtil.Companion.sharePdfFile(getActivity(), AppUtils.getPackageName(getActivity()), ((DevicePdfDownloadResultBean) baseCustomViewModel).getSavePath());
        }

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    private View getEmptyView() {
        // The view is inflated against the list with attach set to false, so its layout params are
        // read without adding it; the adapter adds it through setEmptyView.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_person_document, viewDataBinding.deviceMainRlvSwipe, false);
        ImageView iv_emptyIcon = emptyView.findViewById(R.id.iv_emptyIcon);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_emptyIcon.setImageResource(R.mipmap.base_empty_person_document);
        tv_empty.setText("暂无监测记录");
        return emptyView;
    }

    @Override
    public void showEmpty() {
        // Each call inflates a fresh empty view, with the icon and message set in getEmptyView.
        mAdapter.setEmptyView(getEmptyView());
    }
}
