/*
 * Builds the home screen: a news list inside a pull-to-refresh layout, whose header holds a
 * banner, a rotating headline flipper and a four-column grid of feature entries. Setup runs once,
 * on first visibility. After that the view model's results come back through onLoadingFinish,
 * which picks an update by bean type: the banner, the news list with its flipper, or the
 * unread-message badge. On resume it fetches the unread count when logged in and refreshes when
 * the list is empty. The banner loop starts and stops with the fragment lifecycle, and clicks
 * route through ARouter paths.
 */
package com.dalriza.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.LoginInstantUtil;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.home.R;
import com.dalriza.home.activity.HomeNewsDetailActivity;
import com.dalriza.home.adapter.HomeNewsAdapter;
import com.dalriza.home.adapter.HomePlansAdapter;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.bean.HomeNewsTitleBean;
import com.dalriza.home.bean.HomeUnReadMsgBean;
import com.dalriza.home.bean.HomeWorkFunctionBean;
import com.dalriza.home.databinding.HomeFragmentHomeBinding;
import com.dalriza.home.databinding.HomeHeaderBannerViewBinding;
import com.dalriza.home.mvvmview.IHomeView;
import com.dalriza.home.mvvmviewmodel.HomeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/Home")
public class HomeFragment extends MvvmLazyFragment<HomeFragmentHomeBinding,
        HomeViewModel> implements IHomeView, View.OnClickListener {
    /**
     * Created in getHeaderView; the null checks elsewhere cover calls made before the header
     * exists.
     */
    private HomeHeaderBannerViewBinding mHeaderBinding;
    /**
     * Assigned only inside getHeaderView, so initRecyclerView must add the header before it
     * attaches the item click listener to this adapter.
     */
    private HomePlansAdapter mPlanAdapter;
    private HomeNewsAdapter mAdapter;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    /**
     * Order matters: the adapters must exist before the click handlers and model results use them,
     * so the model is started last.
     */
    private void initView() {
        initRecyclerView();
        initSmartRefreshView();
        initClick();
        setLoadSir(viewDataBinding.homeSrlSwipe);
        viewModel.initModel();
    }

    private void initClick() {
        viewDataBinding.homeLlSearch.setOnClickListener(this);
        viewDataBinding.homeIvNetSearch.setOnClickListener(this);
        viewDataBinding.homeIvScrollUp.setOnClickListener(this);
    }

    /**
     * Reads mAdapter, which initView creates, so this relies on onFragmentFirstVisible having run
     * first.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (LoginInstantUtil.getInstant().isLogin()) {
            viewModel.fetchUnReadCount();
        }
        // An empty list, for example after a failed first load, causes a fresh load each time the
        // fragment resumes.
        if (mAdapter.getData().size() <= 0) {
            viewModel.tryToRefresh();
        }
    }

    private void initRecyclerView() {
        viewDataBinding.homeRlvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeNewsAdapter();
        viewDataBinding.homeRlvNews.setAdapter(mAdapter);
        mAdapter.addHeaderView(getHeaderView());
        // Shows the scroll-to-top button once the first visible adapter position, header included,
        // goes past 5: position 6 shows it, position 5 hides it.
        viewDataBinding.homeRlvNews.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) viewDataBinding.homeRlvNews.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 5) {
                    viewDataBinding.homeIvScrollUp.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.homeIvScrollUp.setVisibility(View.GONE);
                }
            }
        });
        // Each grid position maps to a fixed route in the same order as the icons in
        // initFunctionResource. Positions past 3 do nothing, and a logged-out user is sent to
        // login before any route is used.
        mPlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginInstantUtil.getInstant().isLogin()) {
                    LoginInstantUtil.getInstant().skipToLogin();
                    return;
                }
                if (position == 0) {
                    ARouter.getInstance()
                            .build("/plan/main")
                            .navigation();
                } else if (position == 1) {
                    ARouter.getInstance()
                            .build("/follow/followRecord")
                            .navigation();
                } else if (position == 2) {
                    ARouter.getInstance()
                            .build("/note/Note")
                            .navigation();
                } else if (position == 3) {
                    ARouter.getInstance()
                            .build("/message/Message")
                            .navigation();
                }
            }
        });
    }

    /**
     * Load more starts disabled; onLoadingFinish turns it on or off from the view model's
     * hasNextPage.
     */
    private void initSmartRefreshView() {
        viewDataBinding.homeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.homeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.homeSrlSwipe.setHeaderHeight(60);
        viewDataBinding.homeSrlSwipe.setFooterHeight(50);
        viewDataBinding.homeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.homeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh animation after 2500 ms whatever the request's outcome, then
                // asks the view model to reload.
                viewDataBinding.homeSrlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.homeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more footer after 2500 ms, then asks the view model for the next
                // page.
                viewDataBinding.homeSrlSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    /**
     * Inflates with attachToRoot false because the adapter places the header itself. The feature
     * grid starts from initFunctionResource(0), so no unread badge is shown until a count arrives.
     */
    public View getHeaderView() {
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.home_header_banner_view, viewDataBinding.homeRlvNews, false);
        View headerView = mHeaderBinding.getRoot();
        RecyclerView recyclerView = headerView.findViewById(R.id.home_rlv_worksFunction);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mPlanAdapter = new HomePlansAdapter(initFunctionResource(0).getItems());
        recyclerView.setAdapter(mPlanAdapter);
        return headerView;
    }

    /**
     * Rebuilds the flipper on each call. Each child is added in list order, so the displayed child
     * index equals its index in datas, and the click handler uses that to find the matching
     * headline. A LONG_TEXT item opens the detail activity by id, a URL item opens the web route
     * with its content as the url, and any other type does nothing.
     */
    private void initViewFlipper(final List<HomeNewsBean.NewsElementBean> datas) {
        if (mHeaderBinding != null) {
            mHeaderBinding.homeViewFlipper.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                View flipperView = LayoutInflater.from(getContext())
                        .inflate(R.layout.home_item_loop_article_view_flipper, null);
                TextView titleView = flipperView.findViewById(R.id.home_item_vf);
                titleView.setText(datas.get(i).getTitle());
                mHeaderBinding.homeViewFlipper.addView(flipperView);
                mHeaderBinding.homeViewFlipper.setTag(i);
            }
            // Switches headlines every 2000 ms.
            mHeaderBinding.homeViewFlipper.setFlipInterval(2000);
            mHeaderBinding.homeViewFlipper.startFlipping();
            mHeaderBinding.homeViewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int displayedChild = mHeaderBinding.homeViewFlipper.getDisplayedChild();
                    String type = datas.get(displayedChild).getType();
                    if (type.equals("LONG_TEXT")) {
                        Intent intent = new Intent(getContext(), HomeNewsDetailActivity.class);
                        intent.putExtra("id", datas.get(displayedChild).getId());
                        getContext().startActivity(intent);
                    } else if (type.equals("URL")) {
                        ARouter.getInstance()
                                .build("/web/Web")
                                .withString("title", datas.get(displayedChild).getTitle())
                                .withString("url", datas.get(displayedChild).getContent())
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Builds one grid item per entry in the titles array, pairing it by index with a description
     * and one of the four icons, so the string arrays must have at most four entries. Only index
     * 3, the message board, gets a count, and only when nums is positive: nums 5 sets 5 on item 3,
     * while nums 0 sets none.
     */
    private HomeWorkFunctionBean initFunctionResource(int nums) {
        List<HomeWorkFunctionBean.PlansFunctionItem> items = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.home_plan_funs);
        String[] describes = getResources().getStringArray(R.array.home_plan_funs_describe);
        List<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.home_fun_work_plan);
        icons.add(R.mipmap.home_fun_follow_record);
        icons.add(R.mipmap.home_fun_person_note);
        icons.add(R.mipmap.home_fun_message_board);
        for (int i = 0; i < titles.length; i++) {
            HomeWorkFunctionBean.PlansFunctionItem item = new HomeWorkFunctionBean.PlansFunctionItem();
            item.setFunTitle(titles[i]);
            item.setFunImg(icons.get(i));
            item.setFunDescribe(describes[i]);
            if (i == 3 && nums > 0) {
                item.setFunChatCount(nums);
            }
            items.add(item);
        }
        HomeWorkFunctionBean bean = new HomeWorkFunctionBean();
        bean.setItems(items);
        return bean;
    }
    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected HomeViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.tryToRefresh();
    }

    /**
     * Picks an update by the runtime type of the result; any other type is ignored.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel t) {
        if (t instanceof HomeBannerCardBean) {
            if (mHeaderBinding != null) {
                mHeaderBinding.setViewModel((HomeBannerCardBean) t);
                mHeaderBinding.executePendingBindings();
            }
        } else if (t instanceof HomeNewsBean) {
            HomeNewsBean homeNewsBean = (HomeNewsBean) t;
            // When DataUtil.idNotNull rejects the element list, nothing changes, including the
            // load-more setting.
            if (DataUtil.idNotNull(homeNewsBean.getElements())) {
                List<BaseCustomViewModel> items = new ArrayList<>();
                items.addAll(homeNewsBean.getElements());
                // Page 1 replaces the list with a "为你推荐" title row in front and rebuilds the
                // flipper from the same elements. Later pages are appended without a title row.
                if (viewModel.mCurrentPage == 1) {
                    HomeNewsTitleBean homeNewsTitleBean = new HomeNewsTitleBean();
                    homeNewsTitleBean.setNewsTitle("为你推荐");
                    items.add(0, homeNewsTitleBean);
                    mAdapter.setNewData(items);
                    initViewFlipper(homeNewsBean.getElements());
                } else {
                    mAdapter.addData(items);
                }
                viewDataBinding.homeSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
            }
        } else if (t instanceof HomeUnReadMsgBean) {
            HomeUnReadMsgBean homeUnReadMsgBean = (HomeUnReadMsgBean) t;
            int chatCount = homeUnReadMsgBean.getChatCount();
            // Stores the raw count in MMKV under "message_unread_count" before it is capped for
            // display.
            MmkvHelper.getInstance().getMmkv().encode("message_unread_count", chatCount);
            if (chatCount > 0) {
                viewDataBinding.homeTvMsgCount.setVisibility(View.VISIBLE);
                // Caps the badge text: 150 shows "99+", 42 shows "42", and 0 or less hides the
                // badge.
                if (chatCount > 99) {
                    viewDataBinding.homeTvMsgCount.setText("99+");
                } else {
                    viewDataBinding.homeTvMsgCount.setText(String.valueOf(chatCount));
                }
            } else {
                viewDataBinding.homeTvMsgCount.setVisibility(View.GONE);
            }
            // Rebuilds the grid so that the message board item carries the new count.
            mPlanAdapter.setNewData(initFunctionResource(homeUnReadMsgBean.getChatCount()).getItems());
        }

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_ll_search) {
            ARouter.getInstance().build("/home/Search")
                    .navigation();
        } else if (v.getId() == R.id.home_iv_net_search) {
            ARouter.getInstance()
                    .build("/systemMessage/Message")
                    .navigation();
        } else if (v.getId() == R.id.home_iv_scrollUp) {
            // Ends any load-more in progress before scrolling back to the first position.
            viewDataBinding.homeSrlSwipe.finishLoadMore();
            viewDataBinding.homeRlvNews.smoothScrollToPosition(0);
        }

    }

    /**
     * Stops the banner loop while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHeaderBinding != null && mHeaderBinding.homeBvTop != null) {
            mHeaderBinding.homeBvTop.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHeaderBinding != null && mHeaderBinding.homeBvTop != null) {
            mHeaderBinding.homeBvTop.startLoop();
        }
    }

    /**
     * Stops the banner loop once more on destroy, in case it is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHeaderBinding != null && mHeaderBinding.homeBvTop != null) {
            mHeaderBinding.homeBvTop.stopLoop();
        }
    }
}
