/*
 * Shows one ECG report as a vertical list of card items built from an EcgParseReportBean. The
 * report comes either as JSON in the "ecgParseReportBean" extra or, when that is empty, from the
 * view model using the report number and patient id. While the server is still parsing,
 * onParseLoading queues a delayed message to mHandler, which fetches again. After five such
 * fetches it stops the loading indicator and shows a tip dialog whose confirm button closes the
 * screen. The three extras are only set once initImmersionBar has called ARouter's inject.
 */
package com.dalriza.device.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartResultBean;
import com.dalriza.device.bean.DeviceEcgDetailParseIndexBean;
import com.dalriza.device.bean.EcgParseReportBean;
import com.dalriza.device.databinding.DeviceEcgDetailBinding;
import com.dalriza.device.mvvmview.IDeviceEcgDetailView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path, and the extras are passed under the field names below.
 */
@Route(path = "/device/Detail")
public class EcgDetailActivity extends MvvmBaseActivity<DeviceEcgDetailBinding, DeviceEcgDetailViewModel> implements IDeviceEcgDetailView {

    /**
     * Filled from intent extras by inject, and null when the caller did not pass them.
     */
    @Autowired
    String reportno;
    @Autowired
    String patientUserId;
    @Autowired
    String ecgParseReportBean;

    private DeviceEcgDetailAdapter mAdapter;
    /**
     * Holds the report last shown; the toolbar's right icon does nothing while it is still null.
     */
    private EcgParseReportBean mBaseViewModel;
    private CommonSetupWidget mParseTipDialog;

    /**
     * Counts automatic re-fetches and is never reset, so the retry limit covers the whole life of
     * the activity.
     */
    int mCycleCount = 0;
    // Re-fetches the report while it is still being parsed, giving up after five attempts
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message's what value is ignored. With mCycleCount at 5, the sixth message gives
            // up instead of fetching.
            if (mCycleCount >= 5) {
                stopDialogLoading();
                mParseTipDialog.show();
            } else {
                mCycleCount++;
                viewModel.fetchEcgDetailInfo();
            }
        }
    };


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets reportno, patientUserId and ecgParseReportBean from the intent extras.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceEcgDetailViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(DeviceEcgDetailViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_ecg_detail;
    }

    @Override
    protected void initView() {
        initTopbar();
        initWidget();
        initDialog();
    }

    private void initTopbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
                // getBody().getData() is dereferenced without checks, so a loaded report must
                // carry both.
                if (mBaseViewModel != null) {
                    ARouter.getInstance().build("/web/Web")
                            .withString("title", "详情")
                            .withString("url", mBaseViewModel.getBody().getData().getEcgUrl())
                            .navigation();
                }
            }
        });

    }

    private void initWidget() {
        mAdapter = new DeviceEcgDetailAdapter();
        viewDataBinding.deviceRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceRlvSwipe.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Either pair of views (the text or its icon) shows the same disclaimer toast.
                if (view.getId() == R.id.device_tv_impress_heart_text || view.getId() == R.id.device_iv_parseAbout) {
                    ToastUtil.showToast("关于病情的描述系本软件结合医疗机器检查情况与大数据综合分析的结果,仅供您参考,可能由于网络或软件稳定性相关问题出现误差等情况,如您对相应检查结果及分析建议存在任何异议的,建议前往医院复诊确认。", Toast.LENGTH_LONG);
                } else if (view.getId() == R.id.device_tv_parseIndexAbout || view.getId() == R.id.device_iv_parseIndexAbout) {
                    ToastUtil.showToast("心电测量指标是根据采集的心电图,测量各项心电指标得出的结果,测量指标结果和参考范围不一致并不一定代表心电图存在异常,如身体不适,请到医院进行详细检查。", Toast.LENGTH_LONG);
                }
            }
        });
        // The JSON extra takes precedence, and the network fetch needs both ids. With neither
        // available, the list stays empty and nothing is loaded.
        if (!TextUtils.isEmpty(ecgParseReportBean)) {
            mBaseViewModel = JsonUtils.deserialize(ecgParseReportBean, EcgParseReportBean.class);
            initInflateView(mBaseViewModel);
        } else if (!TextUtils.isEmpty(reportno) && !TextUtils.isEmpty(patientUserId)) {
            initModel();
        }

    }

    private void initDialog() {
        mParseTipDialog = new CommonSetupWidget(this, false, false);
        mParseTipDialog.setTitle("提示");
        mParseTipDialog.setContent("该数据正在分析中，可能会有0~24小时延迟，如超出该时间，请联系康源市场部人员。");
        // Only the confirm button stays visible, and confirming finishes the activity rather than
        // just dismissing the dialog.
        mParseTipDialog.setGoneCancel();
        mParseTipDialog.setConfirmText("确定");
        mParseTipDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mParseTipDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                EcgDetailActivity.this.finish();
            }
        });
    }

    private void initModel() {
        // The ids must be on the view model before fetchEcgDetailInfo uses them.
        viewModel.reportNo = reportno;
        viewModel.patientUserId = patientUserId;
        // This indicator is stopped by mHandler once the retry limit is reached.
        startDialogLoading();
        viewModel.initModel();
        viewModel.fetchEcgDetailInfo();
    }


    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // Results of any other model type are ignored.
        if (baseCustomViewModel instanceof EcgParseReportBean) {
            mBaseViewModel = (EcgParseReportBean) baseCustomViewModel;
            initInflateView(baseCustomViewModel);
        }
    }

    private void initInflateView(BaseCustomViewModel baseCustomViewModel) {
        // A new list is built on each call and setNewData replaces the adapter's contents, so
        // reloading does not duplicate cards.
        List<BaseCustomViewModel> mList = new ArrayList<>();
        if (baseCustomViewModel instanceof EcgParseReportBean) {
            EcgParseReportBean ecgParseReportBean = (EcgParseReportBean) baseCustomViewModel;
            // A non-zero state yields two cards (image and effect). State 0 yields five cards, in
            // a fixed order, plus the footer.
            if (ecgParseReportBean.getBody().getData().getState() != 0) {
                DeviceEcgDetailParseFileImageBean imageBN = new DeviceEcgDetailParseFileImageBean();
                DeviceEcgDetailParseEffectBean effectBN = new DeviceEcgDetailParseEffectBean();

                imageBN.setData(ecgParseReportBean);
                effectBN.setData(ecgParseReportBean);

                mList.add(imageBN);
                mList.add(effectBN);
                mAdapter.setNewData(mList);
            } else {
                DeviceEcgDetailParseFileImageBean imageBN = new DeviceEcgDetailParseFileImageBean();
                DeviceEcgDetailParseHeartParseBean heartParseBN = new DeviceEcgDetailParseHeartParseBean();
                DeviceEcgDetailParseEffectBean effectBN = new DeviceEcgDetailParseEffectBean();
                DeviceEcgDetailParseHeartResultBean resultBN = new DeviceEcgDetailParseHeartResultBean();
                DeviceEcgDetailParseIndexBean indexBN = new DeviceEcgDetailParseIndexBean();

                imageBN.setData(ecgParseReportBean);
                heartParseBN.setData(ecgParseReportBean);
                effectBN.setData(ecgParseReportBean);
                resultBN.setData(ecgParseReportBean);
                indexBN.setData(ecgParseReportBean);

                mList.add(imageBN);
                mList.add(heartParseBN);
                mList.add(effectBN);
                mList.add(resultBN);
                mList.add(indexBN);
                mAdapter.setNewData(mList);
                // The adapter keeps its footer across setNewData, so without this check each
                // reload would add another one.
                if (!mAdapter.hasFooterLayout()) {
                    mAdapter.addFooterView(getEcgFooterView());
                }
            }
        }
    }

    private View getEcgFooterView() {
        // Passing the RecyclerView as parent gives the footer correct layout params, while
        // attachToRoot false leaves adding it to the adapter.
        return LayoutInflater.from(this).inflate(R.layout.device_ecg_detail_footer_view, viewDataBinding.deviceRlvSwipe, false);
    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onParseLoading() {
        // Each call schedules exactly one re-check after 2000 ms by sending message 0x86 to
        // mHandler, whose handler decides between fetching again and giving up.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0x86);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A retry still pending would fetch again and show the tip dialog on a closed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
