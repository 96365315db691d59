/*
 * Searches patients by keyword so the doctor can build a new archive or re-sign an existing one. A
 * keyboard action or a pull-to-refresh asks the view model for a page, and results return through
 * onLoadingFinish. Page 1 replaces the list and later pages are appended. Tapping a row's build
 * action routes by the patient's state. A patient with an archive under another doctor gets a
 * confirm dialog, then rebuildPatientArchive is called, and success opens the personal file page.
 * A patient without an archive goes to the filling page with archiveMode 0. An empty result shows
 * a view that opens the filling page with no patient data. The view model's keyWord, mCurrentPage
 * and hasNextPage are shared between this screen and the model.
 */
package com.dalriza.record.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveAdapter;
import com.dalriza.record.bean.RecordReBuildResultBean;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.databinding.RecordActivityBuildArchiveBinding;
import com.dalriza.record.mvvmview.IRecordBuildPatientArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildPatientArchiveViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 建立档案——从搜索页
 */
@Route(path = "/archive/SearchBuildArchive")
public class RecordBuildArchiveSearchActivity extends MvvmBaseActivity<RecordActivityBuildArchiveBinding, RecordBuildPatientArchiveViewModel>
        implements IRecordBuildPatientArchiveView {
    private RecordBuildArchiveAdapter mAdapter;
    /**
     * Toast text shown when the search action fires with blank input.
     */
    private final String mSearchEmpty = "请输入搜索内容";

    //当前点击的item
    private RecordSearchPatientBean.ElementBean mTargetBean;

    @Override
    protected void initImmersionBar() {
        // The base styling runs first; this call then sets dark status-bar text and dark
        // navigation icons on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is initialised once per creation, before any search can be triggered from the
        // views.
        viewModel.initModel();
    }

    @Override
    protected RecordBuildPatientArchiveViewModel getViewModel() {
        // ViewModelProviders scopes the model to this activity, so the same instance, with its
        // keyword and page, survives configuration changes.
        return ViewModelProviders.of(this).get(RecordBuildPatientArchiveViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_build_archive;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void initView() {
        initToolbar();
        initEditText();
        initRecyclerView();
        initSmartRefreshView();
    }

    private void initToolbar() {
        TopToolBarLayout toolbar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Hides the soft keyboard, which the search field may have opened, before the
                // screen closes.
                hideSoftKeyboard(RecordBuildArchiveSearchActivity.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initEditText(){
        viewDataBinding.recordSearchDevSoul.editText.setFocusable(true);
        viewDataBinding.recordSearchDevSoul.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only these four IME actions start a search; any other action returns false and
                // is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    String searchContent = viewDataBinding.recordSearchDevSoul.editText.getText().toString().trim();
                    // Input is trimmed first, so an entry of only spaces counts as empty and gives
                    // the toast instead of a request.
                    if(TextUtils.isEmpty(searchContent)){
                        ToastUtil.showToast(mSearchEmpty);
                        return false;
                    }
                    if (!TextUtils.isEmpty(searchContent)) {
                        viewModel.keyWord = viewDataBinding.recordSearchDevSoul.editText.getText().toString().trim();
                        startDialogLoading();
                        // Jumps to the top so a fresh page 1 is seen from its first item.
                        viewDataBinding.recordRlvSearchPatient.scrollToPosition(0);
                        // Results arrive asynchronously in onLoadingFinish or showEmpty, which
                        // also stop the loading dialog started above.
                        viewModel.tryToRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
        viewDataBinding.recordSearchDevSoul.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //当有文字修改时

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //文字修改完成后做逻辑处理
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyWord in step with every edit, so pull-to-refresh searches the current
                // text even if search was never pressed.
                viewModel.keyWord = s.toString().trim();
            }
        });
    }

    private View getEmptyView() {
        // Inflated against the list as parent without attaching it, so layout params resolve
        // before the adapter takes the view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_archive, viewDataBinding.recordRlvSearchPatient, false);;
        LinearLayout addArchiveLayout = emptyView.findViewById(R.id.record_ll_addArchive);
        TextView msgTv = emptyView.findViewById(R.id.record_tv_build);
        msgTv.setText("去建立");
        addArchiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a blank archive in mode 0 with no patient extras, then closes the search
                // screen.
                ARouter.getInstance().build("/archive/filling")
                        .withInt("archiveMode", 0)
                        .navigation();
                finish();
            }
        });
        return emptyView;
    }

    private void initRecyclerView() {
        List<RecordSearchPatientBean.ElementBean> mData = new ArrayList<>();
        // The callback reports the adapter position of the tapped row's build action.
        mAdapter = new RecordBuildArchiveAdapter(mData, new RecordBuildArchiveAdapter.IBuildCallbackListener() {
            @Override
            public void buildSign(int position) {
                List<RecordSearchPatientBean.ElementBean> list = mAdapter.getData();
                // Kept in a field because the success branch of onLoadingFinish needs the tapped
                // patient after the rebuild request returns.
                mTargetBean = list.get(position);
                if (viewModel != null) {
                    checkMatchDoctor(mTargetBean);
                }
            }
        });
        viewDataBinding.recordRlvSearchPatient.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSearchPatient.setAdapter(mAdapter);
    }

    //校验所点击的对象是否匹配医生
    private void checkMatchDoctor(RecordSearchPatientBean.ElementBean mTargetBean) {
        String userId = UserInfoUtil.getInstance().getDoctorId();
        // An existing archive means re-signing. Only a different doctor triggers the dialog; the
        // same doctor gets no action and the screen stays open.
        if (mTargetBean.isArchives() && mTargetBean.getArchivesMongo() != null) {
            //重新签约
            if (!mTargetBean.getDoctorUserId().equals(userId)) {
                //不是同一个医生,弹窗提示
                initDialog(mTargetBean);
            }
        } else {
            //建立档案
            if (TextUtils.isEmpty(mTargetBean.getId())) {
                // An empty patient id stops both navigation paths, and the screen stays open.
                ToastUtil.showToast("病人Id为空");
                return;
            }
            // The phone decides the route: with a phone, the patient's known fields go along as a
            // serialized ArchivesMongoDTO. Each field is copied only if non-empty.
            if (!TextUtils.isEmpty(mTargetBean.getPhone())) {
                ArchivesMongoDTO item = new ArchivesMongoDTO();
                if (!TextUtils.isEmpty(mTargetBean.getPhone())) {
                    item.setPhone(mTargetBean.getPhone());
                }
                if (!TextUtils.isEmpty(mTargetBean.getName())) {
                    item.setName(mTargetBean.getName());
                }
                if (!TextUtils.isEmpty(mTargetBean.getAvatarUrl())) {
                    item.setAvatarUrl(mTargetBean.getAvatarUrl());
                }
                if (!TextUtils.isEmpty(mTargetBean.getId())) {
                    item.setPatientUserId(mTargetBean.getId());
                }
                if (!TextUtils.isEmpty(mTargetBean.getIdCard())) {
                    item.setIdCard(mTargetBean.getIdCard());
                }
                if (!TextUtils.isEmpty(mTargetBean.getDoctorUserId())) {
                    item.setDoctorUserId(mTargetBean.getDoctorUserId());
                }
                // Passes the DTO as JSON and also the patient id separately.
                ARouter.getInstance().build("/archive/filling")
                        .withInt("archiveMode", 0)
                        .withString("archivesMongo", JsonUtils.serialize(item))
                        .withString("patientUserId", mTargetBean.getId())
                        .navigation();
            } else {
                // Without a phone only the patient id is passed to the filling page.
                ARouter.getInstance().build("/archive/filling")
                        .withInt("archiveMode", 0)
                        .withString("patientUserId", mTargetBean.getId())
                        .navigation();
            }
            // Closes the search after either navigation. The re-sign branch does not reach here
            // and waits for the rebuild result instead.
            finish();
        }
    }


    private void initSmartRefreshView() {
        viewDataBinding.recordSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.recordSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.recordSrlSwiper.setHeaderHeight(60);
        viewDataBinding.recordSrlSwiper.setFooterHeight(50);
        // Load-more starts disabled; onLoadingFinish enables it only when the model reports
        // hasNextPage.
        viewDataBinding.recordSrlSwiper.setEnableLoadMore(false);
        viewDataBinding.recordSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Caps the header at 2500 ms, so it closes even when the keyword is empty and no
                // request is sent; a result calls finishRefresh sooner.
                viewDataBinding.recordSrlSwiper.finishRefresh(2500);
                if (!TextUtils.isEmpty(viewModel.keyWord)) {
                    viewModel.tryToRefresh();
                }
            }
        });
        viewDataBinding.recordSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same 2500 ms cap applies to the footer; with an empty keyword no further
                // page is requested.
                viewDataBinding.recordSrlSwiper.finishLoadMore(2500);
                if (!TextUtils.isEmpty(viewModel.keyWord)) {
                    viewModel.onLoadMore();
                }
            }
        });
    }
    /********************************************dialog*********************************************/
    private void initDialog(RecordSearchPatientBean.ElementBean item) {
        // A new dialog is built for each tap and bound to the tapped item through the closure.
        CommonSetupWidget mTransferDialogHelper = new CommonSetupWidget(this, true, true);
        mTransferDialogHelper.setTitle("提示");
        mTransferDialogHelper.setCancelText("取消");
        mTransferDialogHelper.setConfirmText("确定");
        // Re-sign text when the archive has a non-empty name or patient id, build text otherwise.
        if (item.getArchivesMongo() != null && (!item.getArchivesMongo().getName().equals("") || !item.getArchivesMongo().getPatientUserId().equals(""))) {
            mTransferDialogHelper.setContent("确定要签约该用户吗？");
        } else {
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
                // Sends the archive's patient id; success returns as a RecordReBuildResultBean to
                // onLoadingFinish, which opens the personal file.
                viewModel.rebuildPatientArchive(item.getArchivesMongo().getPatientUserId());
            }
        });
        mTransferDialogHelper.show();
    }

    /***************************************mvvmView*************************************************/
    @Override
    public void showFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // The loading dialog is stopped for every result type, including rebuild results.
        stopDialogLoading();
        if (baseCustomViewModel instanceof RecordSearchPatientBean) {
            // The model's current page decides the mode: page 1 resets the list and closes the
            // header, and later pages append and close the footer.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.recordSrlSwiper.finishRefresh();
                mAdapter.setNewData(((RecordSearchPatientBean) baseCustomViewModel).getElements());
            } else {
                viewDataBinding.recordSrlSwiper.finishLoadMore();
                mAdapter.addData(((RecordSearchPatientBean) baseCustomViewModel).getElements());
            }
            // Re-evaluated after every page, so load-more switches off once the model reports no
            // next page.
            viewDataBinding.recordSrlSwiper.setEnableLoadMore(viewModel.hasNextPage);
        } else if (baseCustomViewModel instanceof RecordReBuildResultBean) {
            Logger.i("重新签约成功");
            // Uses the row stored in buildSign; if it or its archive is missing, navigation is
            // skipped but the screen still finishes.
            if (mTargetBean != null && mTargetBean.getArchivesMongo() != null) {
                ARouter.getInstance().build("/archive/personalFile")
                        .withString("patientUserId", mTargetBean.getArchivesMongo().getPatientUserId())
                        .withString("getPatientUserName", mTargetBean.getArchivesMongo().getName())
                        .navigation();
            }
            finish();
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The check keeps repeated empty pages from stacking several no-more footers.
        boolean hasFooter = mAdapter.hasFooterLayout();
        if (!hasFooter) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        Logger.i("showEmpty");
        // Clears old results before attaching the empty view, so a previous search's rows do not
        // stay visible.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(getEmptyView());
    }
}
