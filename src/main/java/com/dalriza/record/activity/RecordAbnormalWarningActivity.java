/*
 * Shows a paged list of abnormal-warning messages with pull-to-refresh, load-more and a header
 * holding the unread count and avatars. Each fetch goes through the view model, and the result
 * comes back through onLoadingFinish or onLoadingFail. viewModel.mCurrentPage is shared between
 * them: page 1 replaces the list and rebuilds the header, and any later page is appended. Tapping
 * an unread item first asks the view model to mark it read. The RecordReadSuccessBean that comes
 * back then opens the inspection screen that the item's scheme points to.
 */
package com.dalriza.record.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.CustomDividerLine;
import com.dalriza.base.view.PileAvertView;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordAbnormalWarningAdapter;
import com.dalriza.record.bean.RecordAbnormalWarningBean;
import com.dalriza.record.bean.RecordReadSuccessBean;
import com.dalriza.record.databinding.RecordActivityAbnormalWarningBinding;
import com.dalriza.record.mvvmview.IRecordAbnormalWarningView;
import com.dalriza.record.mvvmviewmodel.RecordAbnormalWarningViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 类描述：异常预警页面
 */
@Route(path = "/archive/abnormalWarningMessage")
public class RecordAbnormalWarningActivity
    extends MvvmBaseActivity<RecordActivityAbnormalWarningBinding,
    RecordAbnormalWarningViewModel> implements IRecordAbnormalWarningView {
  /**
   * 适配器
   */
  private RecordAbnormalWarningAdapter<RecordAbnormalWarningBean.MsgElementBean> mAdapter;
  /**
   * Inflated once in initView and reused for every result, so removing it from the adapter and
   * adding it back keeps one shared instance.
   */
  private View mHeaderView;
  /**
   * 未读消息条数
   */
  private TextView tvMessageCount;

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
  }

  @Override
  protected RecordAbnormalWarningViewModel getViewModel() {
    return ViewModelProviders.of(this).get(
        RecordAbnormalWarningViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.record_activity_abnormal_warning;
  }

  @Override
  protected int getBindingVariable() {
    return 0;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Returning to this screen reloads from page 1, so items whose read state changed elsewhere
    // show their new state.
    viewModel.mCurrentPage = 1;
    viewModel.fetchEarlyWarningDatas();
  }

  @Override
  protected void initView() {
    viewDataBinding.srlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
    viewDataBinding.srlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
    viewDataBinding.srlSwipe.setHeaderHeight(60f);
    viewDataBinding.srlSwipe.setFooterHeight(50f);
    // Load-more stays off until a result reports a page below its total page count.
    viewDataBinding.srlSwipe.setEnableLoadMore(false);
    /*返回按钮*/
    viewDataBinding.toolbar.setBackOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    mAdapter = new RecordAbnormalWarningAdapter<>(R.layout.record_adapter_abnormal_warning_item);
    viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(this));
    CustomDividerLine customDividerLine = new CustomDividerLine(this, LinearLayoutManager.VERTICAL);
    customDividerLine.setShowFirstLine(false);
    customDividerLine.setShowLastLine(false);
    viewDataBinding.rlvSwipe.addItemDecoration(customDividerLine);
    viewDataBinding.rlvSwipe.setAdapter(mAdapter);
    // Only inflated here; onLoadingFinish attaches it to the adapter when page 1 has elements.
    mHeaderView = getInsertView(R.layout.layout_abnomal_warning_header_view);
    tvMessageCount = mHeaderView.findViewById(R.id.message_item_tv_unReadMsgCount);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordAbnormalWarningBean.MsgElementBean item =
            mAdapter.getData().get(position);
        // An unread warning is marked read first; the read result (RecordReadSuccessBean) then
        // opens the readings.
        if (!item.isRead()) {
          viewModel.updateReadState(item.getId(), item.getScheme());
          return;
        }
        // A read item opens the inspection screen directly, with no request to the view model.
        String scheme = item.getScheme();
        if (scheme.contains("/equipmentInspection")) {
          int typePosition = scheme.indexOf("type=");
          // For a scheme ending "?userId=12&type=3", the user id runs from after "userId=" up to
          // one character before "type=", skipping the '&', giving "12". The disease is everything
          // after "type=", giving "3".
          String userId = scheme.substring(scheme.indexOf("userId=") + 7,typePosition-1);
          String userDisease = scheme.substring(typePosition+5,scheme.length());
          ARouter.getInstance().build("/device/Inspection")
              .withString("patientUserId",userId)
              .withString("patientUserDisease",userDisease)
              .navigation();
        }
      }
    });
    viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.mCurrentPage = 1;
        viewModel.fetchEarlyWarningDatas();
      }
    });
    viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the fetch. onLoadingFail lowers it again if this load-more
        // fails, so the next attempt asks for the same page.
        viewModel.mCurrentPage++;
        viewModel.fetchEarlyWarningDatas();
      }
    });
    // The loading layout acts as the empty view until the first result replaces it.
    mAdapter.setEmptyView(getInsertView(R.layout.base_layout_loading));
    viewModel.initModel();
  }

  @Override
  public void onLoadingFinish(BaseCustomViewModel dataModel) {
    if (dataModel instanceof RecordAbnormalWarningBean) {
      // The current page decides whether a result replaces the list (page 1) or is appended (later
      // pages).
      if (viewModel.mCurrentPage == 1) {
        viewDataBinding.srlSwipe.finishRefresh();
        RecordAbnormalWarningBean mRecordAbnormalWarningBean =
            (RecordAbnormalWarningBean) dataModel;
        if (mRecordAbnormalWarningBean.getElements().isEmpty()) {
          mAdapter.setNewData(new ArrayList<>());
          if (mAdapter.hasEmptyView()) {
            // The old empty-view content is cleared before the empty layout is set, so the loading
            // layout does not remain beside it.
            Objects.requireNonNull(mAdapter.getEmptyLayout()).removeAllViews();
          }
          mAdapter.setEmptyView(getInsertView(R.layout.base_layout_empty));
        } else {
          // The header is removed before it is added again, so repeated refreshes do not stack
          // several copies of it.
          if (mAdapter.hasHeaderLayout()) {
            mAdapter.removeHeaderView(mHeaderView);
          }
          inflateHeadView(mRecordAbnormalWarningBean);
          mAdapter.addHeaderView(mHeaderView);
          mAdapter.setNewData(mRecordAbnormalWarningBean.getElements());
        }
      } else {
        viewDataBinding.srlSwipe.finishLoadMore();
        RecordAbnormalWarningBean mRecordAbnormalWarningBean =
            (RecordAbnormalWarningBean) dataModel;
        if (!mRecordAbnormalWarningBean.getElements().isEmpty()) {
          // A later page also updates the header, using only that page's elements for the avatars.
          inflateHeadView(mRecordAbnormalWarningBean);
          mAdapter.addData(mRecordAbnormalWarningBean.getElements());
        }
      }
      RecordAbnormalWarningBean mRecordAbnormalWarningBean =
          (RecordAbnormalWarningBean) dataModel;

      // The no-more-data footer is added once, when the page reaches the total page count, and
      // removed when more pages remain.
      if (mRecordAbnormalWarningBean.getPage() >= mRecordAbnormalWarningBean.getTotalPage() &&
          !mAdapter.hasFooterLayout()) {
        mAdapter.addFooterView(getInsertView(R.layout.base_item_footer_view_nodata));
      } else if (mRecordAbnormalWarningBean.getPage() < mRecordAbnormalWarningBean.getTotalPage()
          && mAdapter.hasFooterLayout()) {
        mAdapter.removeAllFooterView();
      }
      // With page 3 and totalPage 3, the no-data footer is shown and load-more is turned off. With
      // page 1 and totalPage 3, the footer is removed and load-more is on.
      viewDataBinding.srlSwipe.setEnableLoadMore(!(mRecordAbnormalWarningBean.getPage() >=
          mRecordAbnormalWarningBean.getTotalPage()));
    } else if (dataModel instanceof RecordReadSuccessBean) {
      // This result arrives after updateReadState, which the item click sends for an unread item.
      // It carries that item's scheme so the same navigation can follow.
      RecordReadSuccessBean recordReadSuccessBean = (RecordReadSuccessBean) dataModel;
      String scheme = recordReadSuccessBean.getScheme();
      if (scheme.contains("/equipmentInspection")) {
        int typePosition = scheme.indexOf("type=");
        String userId = scheme.substring(scheme.indexOf("userId=") + 7,typePosition-1);
        String userDisease = scheme.substring(typePosition+5,scheme.length());
        ARouter.getInstance().build("/device/Inspection")
            .withString("patientUserId",userId)
            .withString("patientUserDisease",userDisease)
            .navigation();
        // This screen is closed after navigating, and onResume reloads the list if the user comes
        // back to it.
        finish();
      }
    }
  }

  @Override
  public void onLoadingFail(ApiException e) {
    // isLoading is true only during a load-more, so a failed refresh leaves the page count
    // unchanged.
    if (viewDataBinding.srlSwipe.isLoading()) {
      viewModel.mCurrentPage--;
    }
    viewDataBinding.srlSwipe.finishRefresh(false);
    viewDataBinding.srlSwipe.finishLoadMore(false);
    // Code 10001 empties the list and shows the error message in the empty view. Code 10002 shows
    // the message as a toast. Any other code only stops the refresh and load-more animations.
    if (e.getCode() == 10001) {
      mAdapter.setNewData(new ArrayList<>());
      if (mAdapter.hasEmptyView()) {
        mAdapter.getEmptyLayout().removeAllViews();
        View emptyView=getInsertView(R.layout.base_layout_empty);
        TextView tvEmpty=emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(e.getMessage());
        mAdapter.setEmptyView(emptyView);
      }
    } else if (e.getCode() == 10002) {
      ToastUtil.showToast(e.getMessage());
    }
  }

  @Override
  public void onLoadMoreEmpty() {

  }

  @Override
  public void onLoadMoreFailure(String message) {

  }

  @Override
  protected void onClickRetryButton() {

  }

  /**
   * 填充头部局
   */
  private void inflateHeadView(RecordAbnormalWarningBean mRecordAbnormalWarningBean) {
    // The unread count comes from the nested expand value of the result, not from counting
    // elements, so it can cover more than the items loaded.
    tvMessageCount.setText("你有" + mRecordAbnormalWarningBean.getExpand().getExpand() + "条未读消息");
    List<String> avertImages = new ArrayList<>();
    PileAvertView pileAvertView = mHeaderView.findViewById(R.id.pv_pileView);
    if (DataUtil.idNotNull(mRecordAbnormalWarningBean.getElements())) {
      for (RecordAbnormalWarningBean.MsgElementBean item :
          mRecordAbnormalWarningBean.getElements()) {
        // Read items are skipped, and at most five avatar URLs are collected, in list order.
        if (item.isRead()) continue;
        avertImages.add(item.getFromAvatarUrl());
        if (avertImages.size() >= 5) {
          break;
        }
      }
      if (avertImages.size() > 0) {
        pileAvertView.setVisibility(View.VISIBLE);
        pileAvertView.setAvertImages(avertImages);
      } else {
        // With no unread items on this page, the pile view is emptied rather than hidden.
        pileAvertView.removeAllViews();
      }
    }
  }
}
