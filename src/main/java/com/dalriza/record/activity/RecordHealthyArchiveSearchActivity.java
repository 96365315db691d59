/*
 * Searches patient health archives by keyword and lists the results in a pull-to-refresh list.
 * initView injects the route arguments, builds the toolbar, input box, list and refresh layout,
 * and only then asks the view model for data. The view model reports back through onLoadingFinish,
 * showEmpty, onLoadMoreEmpty and showFailure. The activity and view model share keyWord, which
 * this page writes, and mCurrentPage and hasNextPage, which this page reads to choose between
 * replacing and appending rows. Tapping a row either opens the patient's personal file or posts
 * the chosen patient on the "patient" LiveDatabus channel and closes the page, depending on
 * SearchModel.
 */
package com.dalriza.record.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordSearchPatientAdapter;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.databinding.RecordActivityHealthyArchiveBinding;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;
import com.dalriza.record.mvvmviewmodel.RecordSearchPatientViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description  功能模块: 健康档案列表搜索页面
 */

@Route(path = "/archive/HealthyArchive")
public class RecordHealthyArchiveSearchActivity
        extends MvvmBaseActivity<RecordActivityHealthyArchiveBinding, RecordSearchPatientViewModel>
        implements IRecordSearchPatientView {

    /**
     * Toast text shown when a search action fires while the trimmed input is empty.
     */
    private final String mSearchEmpty = "请输入搜索内容";

    /**
     * ARouter fills this during inject in initView, and it holds the Java default 0 before that.
     * The value 4 makes row taps open the personal file page; any other value returns the picked
     * patient to the caller.
     */
    @Autowired
    int SearchModel;

    /**
     * The same list instance is handed to the adapter at construction; later changes go through
     * setNewData and addData.
     */
    private final List<RecordSearchPatientBean.ElementBean> mData = new ArrayList<>();

    private RecordSearchPatientAdapter mAdapter;
    private CommonSetupWidget mTransferDialogHelper;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected RecordSearchPatientViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordSearchPatientViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_healthy_archive;
    }

    @Override
    protected void initView() {
            //  注入ARouter参数
        ARouter.getInstance().inject(this);
        initTopBar();
        initWidget();
        // Runs last so the adapter and refresh layout already exist when the view model's first
        // callback arrives.
        initModel();
    }

    private void initTopBar() {
        TopToolBarLayout toolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickRightIcon(View v) {

            }
            @Override
            public void clickBack() {
                // Hides the soft keyboard through the input's window token before finishing, so it
                // does not stay open over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 显示键盘
                imm.showSoftInput(viewDataBinding.recordSearchDevSoul.editText, InputMethodManager.SHOW_FORCED);
                // 隐藏键盘
                imm.hideSoftInputFromWindow(viewDataBinding.recordSearchDevSoul.editText.getWindowToken(), 0);
                RecordHealthyArchiveSearchActivity.this.finish();
            }
        });

    }

    private void initModel() {
        viewModel.initModel();
        viewModel.requestPatientDats();
    }

    private void initWidget() {
        //键盘动作按钮触发搜索
        viewDataBinding.recordSearchDevSoul.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, go, next and send all count as a submit. Returning true consumes the
                // action, and returning false leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击键盘的搜索按钮，将数据刷新出来
                    String searchContent = viewDataBinding.recordSearchDevSoul.editText.getText().toString().trim();
                    // Blank input shows the toast and returns without starting a request, so no
                    // loading dialog is opened.
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtil.showToast(mSearchEmpty);
                        return false;
                    }
                    // The loading dialog opened here is closed in showFailure.
                    startDialogLoading();
                    // Sets keyWord to exactly this trimmed text before the fetch, even though the
                    // text watcher already tracks edits.
                    viewModel.keyWord = searchContent;
                    //后台请求更新数据
                    viewModel.fetchPatientArchive();
                    return true;
                }
                return false;
            }
        });

        //实时记录输入的关键字
        viewDataBinding.recordSearchDevSoul.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyWord in step with every edit, so refresh and load-more search the
                // current text. For example, typing "  ab " stores "ab".
                viewModel.keyWord = s.toString().trim();
            }
        });

        //需要一个  公共的  弹窗
        mTransferDialogHelper = new CommonSetupWidget(this, true, true);
        mTransferDialogHelper.setTitle("确认添加");
        mTransferDialogHelper.setCancelText("取消");
        mTransferDialogHelper.setConfirmText("确定");
        mTransferDialogHelper.setContent("该用户已经建档,确定要替代该用\n户的家医生吗？");
        mTransferDialogHelper.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                // Cancel only dismisses the dialog.
                mTransferDialogHelper.dismiss();
            }

            @Override
            public void onClickConfirm() {
            }
        });
        //初始化展示数据的RecyclerView
        initRecyclerView();
        initSmartRefreshView();
    }

    private void initRecyclerView() {
        mAdapter = new RecordSearchPatientAdapter(mData, new RecordSearchPatientAdapter.IClickBackListener() {
            @Override
            public void callbackListener(ArouteManualRecordBean patientBean) {
                // The adapter's own callback posts the bean on the same "patient" channel that the
                // row-tap path uses, then closes the page.
                LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class)
                        .postValue(patientBean);
                //finish当前界面
                RecordHealthyArchiveSearchActivity.this.finish();
            }
        });
        viewDataBinding.recordRlvSearchPatient.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSearchPatient.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, which reflects any
                // setNewData or addData calls.
                RecordSearchPatientBean.ElementBean elementBean = mAdapter.getData().get(position);
                //跳转的过程中需要检测参数，防止因为参数非法而导致的出现bug.
                Logger.i("mSearchModel:" + SearchModel);
                // In mode 4 navigation happens only when both patient user id and name are
                // non-empty; otherwise the tap does nothing and the page stays open.
                if (SearchModel == 4) {
                    if (!TextUtils.isEmpty(elementBean.getArchivesMongo().getPatientUserId()) &&
                            !TextUtils.isEmpty(elementBean.getArchivesMongo().getName())) {
                        ARouter.getInstance()
                                .build("/archive/personalFile")
                                .withString("patientUserId", elementBean.getArchivesMongo().getPatientUserId())
                                .withString("getPatientUserName", elementBean.getArchivesMongo().getName())
                                .navigation();
                    }
                } else {
                    //将选中的患者信息回传给上一页面
                    ArouteManualRecordBean pickedPatient = new ArouteManualRecordBean();
                    pickedPatient.patientAvatorUrl = elementBean.getAvatarUrl();
                    pickedPatient.patientName = elementBean.getName();
                    pickedPatient.patientId = elementBean.getId();
                    pickedPatient.idCard = elementBean.getIdCard();
                    LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class)
                            .postValue(pickedPatient);
                    //finish当前界面
                    RecordHealthyArchiveSearchActivity.this.finish();
                }
            }
        });
    }

    private void initSmartRefreshView() {
        //设置经典样式的 Header
        viewDataBinding.recordSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        //设置经典样式的 Footer
        viewDataBinding.recordSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        // SmartRefreshLayout takes these heights in dp: 60 for the header and 50 for the footer.
        viewDataBinding.recordSrlSwiper.setHeaderHeight(60f);
        viewDataBinding.recordSrlSwiper.setFooterHeight(50f);
        // Load-more starts off; onLoadingFinish turns it on only while the view model reports a
        // next page.
        viewDataBinding.recordSrlSwiper.setEnableLoadMore(false);
        viewDataBinding.recordSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Schedules the refresh animation to end after 2500 ms whatever the request
                // outcome, then asks the view model to restart from page one.
                viewDataBinding.recordSrlSwiper.finishRefresh(2500);
                //刷新的时候从第一页开始获取数据
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.recordSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.recordSrlSwiper.finishLoadMore(2500);
                // The guard keeps a load-more gesture from requesting past the last page.
                if (viewModel.hasNextPage) {
                    //有下一页时加载更多数据
                    viewModel.onLoadMore();
                }
            }
        });
    }

    /**
     * ------------------------------------------逻辑实现区------------------------------------------
     */

    /*
     * 无搜索结果时展示的无建档空布局
     */
    private View getEmptyView() {
        // Passing the RecyclerView as parent with attachToRoot false gives the layout proper
        // params, while the adapter remains the one that places it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_healthy_archive,
                viewDataBinding.recordRlvSearchPatient, false);
        LinearLayout tvEmptyIndicate = emptyView.findViewById(R.id.record_ll_addArchive);
        return emptyView;
    }


    /**
     * --------------------------------------------页面通信区回调--------------------------------------------
     */

    /*
     * 解析处理返回的数据保存
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        // Page 1 replaces the rows, so a new keyword or a refresh discards earlier results; any
        // later page is appended. For example, page 2 adds its elements after page 1's.
        if (customViewModel instanceof RecordSearchPatientBean) {
            if (viewModel.mCurrentPage == 1) {
                mAdapter.setNewData(((RecordSearchPatientBean) customViewModel).getElements());
            } else {
                mAdapter.addData(((RecordSearchPatientBean) customViewModel).getElements());
            }
            // Re-evaluated on every page, so reaching the last page disables load-more.
            viewDataBinding.recordSrlSwiper.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // The check stops repeated empty pages from stacking several no-more footers.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadMoreFailure(String error) {

    }

    /*
     * 当数据为空时 清空列表并展示空布局
     *
     */
    @Override
    public void showEmpty() {
        // A fresh empty list clears rows from an earlier search before the no-archive layout is
        // shown.
        List<RecordSearchPatientBean.ElementBean> emptyList = new ArrayList<>();
        mAdapter.setNewData(emptyList);
        mAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void showFailure(String failure) {
        // Runs the base failure handling first, then shows the message and closes the dialog
        // opened by the search action.
        super.showFailure(failure);
        ToastUtil.showToast(failure);
        stopDialogLoading();
    }

    @Override
    protected void onClickRetryButton() {


    }
}
