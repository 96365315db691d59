/*
 * Shows and edits a list of past-history entries kept as JSON in MMKV under "filing_past_history".
 * On start, the list comes from the "JsonData" intent extra when that is present: each type is
 * passed through PastHistoryType.getTransferCN, and the result overwrites the stored list.
 * Otherwise the stored list is read. Deleting an entry after a confirm dialog rewrites that key,
 * and onRestart reloads it, so the key is the state every path shares. Leaving through the back
 * key or the toolbar back copies the list into "pastHistory", wrapped with version 1, before
 * finishing.
 */
package com.dalriza.record.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.bean.PastHistoriesItemsBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.PastHistoryType;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordPastHistoryAdapter;
import com.dalriza.record.databinding.RecordActivityPastHistoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the route path "/archive/pastHistory"; the UI is driven through the layout
 * binding, and getViewModel supplies no view model.
 */
@Route(path = "/archive/pastHistory")
public class RecordPastHistoryActivity extends MvvmBaseActivity<RecordActivityPastHistoryBinding, IMvvmBaseViewModel> {


    /**
     * Filled from the "JsonData" intent extra by the injector in this package, so it is not
     * private; when it is null or empty, the stored list is used instead.
     */
    String JsonData;

    /**
     * Created in initRecyclerView; localCacheData, onRestart and clearLocalCache all call it, so
     * they depend on initWidget having run.
     */
    private RecordPastHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_past_history;
    }

    @Override
    protected void initImmersionBar() {
        // Runs the injector that sets JsonData, which localCacheData reads to decide where the
        // list comes from.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    /**
     * 返回键：保存既往史数据后关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The empty default makes a missing key act like an empty one, so nothing is written
            // and the page just closes.
            String pastHistoryJson = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history","");
            if (!TextUtils.isEmpty(pastHistoryJson)){
                List<PastHistoriesItemBean>  pastHistoriesItemList = JsonUtils.deserializeList(pastHistoryJson,PastHistoriesItemBean[].class);
                PastHistoriesItemsBean pastHistoriesItemsBean = new PastHistoriesItemsBean();
                pastHistoriesItemsBean.setDatas(pastHistoriesItemList);
                // Wraps the working list as datas plus version 1 under "pastHistory", a key
                // separate from the working list.
                pastHistoriesItemsBean.setVersion(1);
                MmkvHelper.getInstance().getMmkv().encode("pastHistory",JsonUtils.serialize(pastHistoriesItemsBean));
            }
             finish();
        }
        // Every key, including back after finish(), still reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        List<PastHistoriesItemBean> pastHistoryItemList = new ArrayList<>();
          //加载已存储数据
        String pastHisJson = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history");
        // Only a non-empty stored list refreshes the adapter; an empty key leaves the view as it
        // was before this page was left.
        if (!TextUtils.isEmpty(pastHisJson)){
            showContent();
            List<PastHistoriesItemBean>  pastHistoriesItemList = JsonUtils.deserializeList(pastHisJson,PastHistoriesItemBean[].class);
            mAdapter.setNewData(pastHistoriesItemList);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {
        // 设置顶部工具栏
        initTopBar();
        // initWidget must come before localCacheData, because it creates the adapter that
        // localCacheData fills.
        initWidget();
        initClick();
        //添加LoadingView
        setLoadSir(viewDataBinding.recordSrlSwiper, R.mipmap.base_empty_person_document,"暂无既往史");
        localCacheData();
    }

    private void localCacheData() {
        String pastHistoryJson;
        // Intent data wins over stored data. Its types go through getTransferCN before display,
        // and it becomes the stored list, which adding, editing and deleting then change.
        if (!TextUtils.isEmpty(JsonData)){
            List<PastHistoriesItemBean> mList = JsonUtils.deserializeList(JsonData,PastHistoriesItemBean[].class);
            // For example, two entries in the extra get two conversions, and the converted list,
            // not the raw extra, is what gets stored and shown.
            for (PastHistoriesItemBean item: mList) {
                item.setPastHistoryType(PastHistoryType.getTransferCN(item.getPastHistoryType()));
            }
            pastHistoryJson = JsonUtils.serialize(mList);
            // This overwrites any list kept from an earlier visit.
            MmkvHelper.getInstance().getMmkv().encode("filing_past_history", pastHistoryJson);

        }else {
            pastHistoryJson = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history");
        }
        // TextUtils.isEmpty covers both null (key absent, no default given) and an empty string.
        if (!TextUtils.isEmpty(pastHistoryJson)){
            List<PastHistoriesItemBean> pastHistoryList = JsonUtils.deserializeList(pastHistoryJson,PastHistoriesItemBean[].class);
            // A parsed list that DataUtil.idNotNull rejects shows the empty view, just as a
            // missing key does.
            if (DataUtil.idNotNull(pastHistoryList)){
                showContent();
                mAdapter.setNewData(pastHistoryList);
            }else {
                showEmpty();
            }
        }else {
            showEmpty();
        }
    }

    private void initClick() {
        // Opens the add page by scheme; the list is not refreshed here but in onRestart, when this
        // page is shown again.
        viewDataBinding.recordBtnAdd.setOnClickListener(v -> ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.FILING_ADD_PAST_HISTORY));

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onClickRetryButton() {

    }

    private void initWidget() {
        initSmartLayout();
        initRecyclerView();
    }

    private void initSmartLayout() {

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        viewDataBinding.recordRlvSwipe.setLayoutManager(new LinearLayoutManager(RecordPastHistoryActivity.this));
        mAdapter = new RecordPastHistoryAdapter();
        viewDataBinding.recordRlvSwipe.setAdapter(mAdapter);
        mAdapter.setmListener(new RecordPastHistoryAdapter.IDeleteListener() {
            @Override
            public void deleteItem(PastHistoriesItemBean item) {
                // Each delete request builds a new confirm dialog bound to that item.
                CommonSetupWidget dialogUtil = new CommonSetupWidget(RecordPastHistoryActivity.this,false,false);
                dialogUtil.setTitle("提示");
                dialogUtil.setContent("确定删除");
                dialogUtil.setCancelText("取消");
                dialogUtil.setConfirmText("确定");
                dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
                    @Override
                    public void onClickCancel() {
                        dialogUtil.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        // Confirm closes the dialog first, then removes the item from storage and
                        // the list; cancel only closes the dialog.
                        dialogUtil.dismiss();
                        clearLocalCache(item);
                    }
                });
                dialogUtil.show();
            }
        });
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Same save-then-close steps as the back key in onKeyDown, so both ways out keep
                // "pastHistory" in step with the working list.
                String pastHistoryJson = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history","");
                if (!TextUtils.isEmpty(pastHistoryJson)){
                    List<PastHistoriesItemBean>  pastHistoriesItemList = JsonUtils.deserializeList(pastHistoryJson,PastHistoriesItemBean[].class);
                    PastHistoriesItemsBean pastHistoriesItemsBean = new PastHistoriesItemsBean();
                    pastHistoriesItemsBean.setDatas(pastHistoriesItemList);
                    pastHistoriesItemsBean.setVersion(1);
                    MmkvHelper.getInstance().getMmkv().encode("pastHistory",JsonUtils.serialize(pastHistoriesItemsBean));
                }
                RecordPastHistoryActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * 从本地缓存中删除指定条目
     * @param pastHistoriesItemBeans 要删除的条目
     */
    private void clearLocalCache(PastHistoriesItemBean pastHistoriesItemBeans){
        List<PastHistoriesItemBean> pastHistoryItemList = new ArrayList<>();
        List<PastHistoriesItemBean> pastHistoryList = new ArrayList<>();
        // Works from the stored JSON rather than from the adapter contents, so storage decides
        // what remains after the delete.
        String pastHistoryJson = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history");
        // The content view is set up front and replaced by showEmpty on each branch that ends with
        // nothing to show.
        showContent();
        if (!TextUtils.isEmpty(pastHistoryJson)){
            List<PastHistoriesItemBean>  pastHistoriesItemList = JsonUtils.deserializeList(pastHistoryJson,PastHistoriesItemBean[].class);
            if (DataUtil.idNotNull(pastHistoriesItemList)){
                for (int i = 0; i < pastHistoriesItemList.size(); i++) {
                    // An entry is kept when its dateTime or its pastHistoryType differs from the
                    // target, so every entry matching both is dropped: of three entries where two
                    // share the target's dateTime and type, one remains.
                    if(!pastHistoriesItemBeans.getDateTime().equals(pastHistoriesItemList.get(i).getDateTime()) || !pastHistoriesItemBeans.getPastHistoryType().equals(pastHistoriesItemList.get(i).getPastHistoryType())){
                        pastHistoryItemList.add(pastHistoriesItemList.get(i));
                    }
                }
                // The toast appears whether or not any entry matched.
                ToastUtil.showToast("删除成功" );
                // When nothing remains, the empty view is shown and the adapter is not given the
                // empty list.
                if (!DataUtil.idNotNull(pastHistoryItemList)){
                    showEmpty();
                }else {
                    mAdapter.setNewData(pastHistoryItemList);
                }
                // The filtered list, even when empty, replaces the stored one, so onRestart and
                // both back paths see the deletion.
                MmkvHelper.getInstance().getMmkv().encode("filing_past_history",JsonUtils.serialize(pastHistoryItemList));
            }else {
                showEmpty();
            }
        }else {
            showEmpty();
        }
    }
}
