/*
 * Requests one page of ECG records through its model and turns the model's callbacks into view
 * states. The view model registers as the model's listener in initModel and unregisters in
 * detachUi, so results arrive only between those two calls. fetchEcgDatasList sends the current
 * page and page size. onLoadFinish then chooses between the content and empty views and recomputes
 * hasNextPage, while onLoadFail only shows a toast. Refresh and load-more do nothing here, so
 * mCurrentPage stays at whatever a caller sets.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordEcgDataItemBean;
import com.dalriza.record.mvvmmodel.RecordEcgStateDataManagerModel;
import com.dalriza.record.mvvmview.IRecordEcgStateDataManagerView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class RecordEcgStateDataManagerViewModel extends MvmBaseViewModel<IRecordEcgStateDataManagerView, RecordEcgStateDataManagerModel> implements IPagingModelListener {

    /**
     * One-based page number sent as the page parameter; no method in this class changes it.
     */
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Recomputed after each successful page: true while the current page is below the server's
     * total page count.
     */
    public boolean hasNextPage = false;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordEcgStateDataManagerModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    public void fetchEcgDatasList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchEcgDatasList(params);
    }


    @Override
    public void onLoadFinish(Object data) {
        // Results that arrive after the view is detached are dropped.
        if (getPageView() == null) return;
        if (data instanceof RecordEcgDataItemBean) {
            // Only the first page can show the empty state; an empty later page keeps the rows
            // already on screen.
            if (mCurrentPage == 1) {
                getPageView().showContent();
                if (DataUtil.idNotNull(((RecordEcgDataItemBean) data).getElements())) {
                    getPageView().onLoadingFinish(((RecordEcgDataItemBean) data));
                } else {
                    getPageView().showEmpty();
                }
            } else {
                getPageView().showContent();
                if (DataUtil.idNotNull(((RecordEcgDataItemBean) data).getElements())) {
                    getPageView().onLoadingFinish(((RecordEcgDataItemBean) data));
                }
            }
            // Example: page 2 of a total of 3 leaves hasNextPage true; page 3 of 3 sets it false.
            hasNextPage = mCurrentPage < ((RecordEcgDataItemBean) data).getTotalPage();
        }
    }

    @Override
    public void onLoadFail(Object data) {
        // Only an ApiException with a non-empty message produces a toast; any other failure object
        // is ignored.
        if (data instanceof ApiException) {
            String message = ((ApiException) (data)).getMessage();
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message);
            }
        }
    }
}
