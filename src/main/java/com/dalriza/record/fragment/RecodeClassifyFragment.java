/*
 * Shows one tab of the patient transfer list, selected by an integer type passed through
 * getInstance, and loads it through RecordMainClassifyViewModel. On first visibility the type
 * picks an empty-state hint. Through two parallel arrays it also picks the keyword and status that
 * are copied into the view model. initView then sets up the list, the refresh layout and the
 * empty-state page before asking the view model to refresh. Results come back through
 * onLoadingFinish. It replaces the list on page 1 and appends on later pages, then enables or
 * disables load-more from the view model's hasNextPage.
 */
package com.dalriza.record.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.databinding.RecordFragmentMainClassifyBinding;
import com.dalriza.record.mvvmview.IRecordMainClassifyView;
import com.dalriza.record.mvvmviewmodel.RecordMainClassifyViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 依据推荐用户或者其他用户动态变化
 * </pre>
 */
public class RecodeClassifyFragment extends MvvmLazyFragment<RecordFragmentMainClassifyBinding, RecordMainClassifyViewModel> implements IRecordMainClassifyView {

    /**
     * The two arrays run in parallel and are indexed by mType from 0 to 4. For example, type 2
     * gives keyword "record" with status "ING". Types 2 to 4 share a keyword and differ only in
     * status. A type outside 0 to 4 throws ArrayIndexOutOfBoundsException in initView.
     */
    private final String[] mQueryTyps = new String[]{"all", "wait", "record", "record", "record"};
    private final String[] mStatusType = new String[]{"", "WAIT", "ING", "END", "REFUSE"};
    private int mType;
    private RecordMainClassifyAdapter mAdapter;
    private List<RecordTransferMainClassifyBean.ElementBean> mDatas;
    /**
     * Starts as type 0's hint and is replaced in onFragmentFirstVisible for types 1 to 4. It must
     * be settled before initLoadSir reads it.
     */
    private String mHintEmpty = "您还没有患者的健康档案\n快去添加吧~";
    private final boolean isTop = false;
    private final boolean isBottom = false;
    private boolean isRecycleViewScroll;


    /**
     * Stores the type in the fragment arguments under "type", where onFragmentFirstVisible reads
     * it back. The arguments are kept when Android recreates the fragment.
     */
    public static RecodeClassifyFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecodeClassifyFragment fragment = new RecodeClassifyFragment();
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.record_fragment_main_classify;
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // getArguments is non-null only when the fragment was created through getInstance.
        mType = getArguments().getInt("type");
        if (mType == 0) {
            mHintEmpty = "您还没有患者的健康档案\n快去添加吧~";
        } else if (mType == 1) {
            mHintEmpty = "当前没有待确认的用户";
        } else if (mType == 2) {
            mHintEmpty = "当前没有转诊中的用户";
        } else if (mType == 3) {
            mHintEmpty = "当前没有已转诊的用户";
        } else if (mType == 4) {
            mHintEmpty = "当前没有转诊拒绝的用户";
        }
        // initView runs after the hint is chosen, because initLoadSir passes mHintEmpty to the
        // empty-state page.
        initView();
    }

    /**
     * 触发下拉刷新
     */
    public void tryToRefresh() {
        // Does nothing until both the binding and its refresh layout exist.
        if (null != viewDataBinding && null != viewDataBinding.recordFragmentMainClassifySrlSwripe) {
            viewDataBinding.recordFragmentMainClassifySrlSwripe.autoRefresh();
        }
    }

    @Override
    protected RecordMainClassifyViewModel getViewModel() {
        // The view model is scoped to this fragment, so each tab instance has its own keyword,
        // status and paging state.
        return ViewModelProviders.of(this).get(RecordMainClassifyViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private void initView() {
        initRecyclerView();
        initSmartLayout();
        initLoadSir();
        // The filters are set before initModel and tryToRefresh so that the first request carries
        // this tab's keyword and status.
        viewModel.keyWord = mQueryTyps[mType];
        viewModel.status = mStatusType[mType];
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    @Override
    protected void onRetryBtnClick() {
        Logger.i("onRetryBtnClick");
        // The retry button on the load page re-requests through the view model's refresh.
        viewModel.tryToRefresh();
    }

    private void initLoadSir() {
        // Registers the empty-state page on the refresh layout, with the person-document image and
        // the hint chosen for this type.
        setLoadSir(viewDataBinding.recordFragmentMainClassifySrlSwripe, R.mipmap.base_empty_person_document, mHintEmpty);
    }

    private void initSmartLayout() {
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setHeaderHeight(60);
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setFooterHeight(50);
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(false);//取消上拉加载
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A fallback close after 2.5 s; onLoadingFinish closes the header earlier when
                // page 1 arrives.
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishLoadMore(2500);
                // Load-more is requested only while the view model reports a further page, so a
                // pull at the end only closes the footer.
                if (viewModel.hasNextPage) {
                    viewModel.onLoadMore();
                }
            }
        });

    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new RecordMainClassifyAdapter();
        viewDataBinding.recordFragmentMainClassifyRlLibrary.setAdapter(mAdapter);
        viewDataBinding.recordFragmentMainClassifyRlLibrary.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recordFragmentMainClassifyRlLibrary.addItemDecoration(new CustomHomeItemDecoration(getContext(), false));
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordTransferMainClassifyBean) {
            // The view model's page counter decides the branch. Page 1 means a refresh, so
            // setNewData replaces the rows. Any later page, such as 3, is appended with addData.
            if (viewModel.mCurrentPage==1) {
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishRefresh();
                mAdapter.setNewData(((RecordTransferMainClassifyBean) baseCustomViewModel).getElements());
            } else {
                Logger.i("添加更多");
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishLoadMore();
                mAdapter.addData(((RecordTransferMainClassifyBean) baseCustomViewModel).getElements());
            }
            // Load-more is enabled only while another page exists, so the footer stops responding
            // after the last page.
            viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }


    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String s) {
    }

}
