/*
 * Drives a paged patient list for a view: with an empty keyWord it loads the unfiltered list,
 * otherwise it searches archives by keyword. tryToRefresh restarts at page 1 and picks one of the
 * two requests, onLoadMore asks the model for the next page, and the model answers through
 * onLoadFinish or onLoadFail, which update the shared paging fields and the view. mLoadingMore
 * ties a load-more request to its failure so the page counter can be rolled back. initModel must
 * run before any request, since the request methods go through model.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.mvvmmodel.RecordSearchPatientModel;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordSearchPatientViewModel extends MvmBaseViewModel<IRecordSearchPatientView, RecordSearchPatientModel> implements IPagingModelListener {
    /**
     * Set only in onLoadFinish from the returned page and total, and cleared on every refresh.
     */
    public boolean hasNextPage = false;
    //分页查询的当前页
    public int mCurrentPage = 1;
    //分页查询的每页条数
    public int mPageSize = 20;
    /**
     * Empty selects the unfiltered request on refresh; any other value is sent as keyWord.
     */
    public String keyWord = "";
    //当前请求是否为加载更多
    private boolean mLoadingMore = false;

    /**
     * Unregistering stops the model from delivering results to this instance once its UI is gone.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordSearchPatientModel();
        model.register(this);
    }

    /**
     * Unlike fetchPatientArchive it shows the loading state and sends no keyWord; it sends
     * whatever page mCurrentPage holds, so callers set the counter first.
     */
    public void requestPatientDats() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
            }
            return;
        }
        if (getPageView() != null) {
            getPageView().showLoading();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("pageSize", String.valueOf(mPageSize));
        model.requestPatientDats(maps);
    }

    public void fetchPatientArchive() {
        mCurrentPage = 1;
        mLoadingMore = false;
        hasNextPage = false;
        if (!NetworkUtil.isNetworkAvailable()) {
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
            }
            return;
        } else {
            // With an empty keyWord nothing is requested, and the paging fields stay reset.
            if (!TextUtils.isEmpty(keyWord)) {
                Map<String, String> maps = new HashMap<>();
                maps.put("page", String.valueOf(mCurrentPage));
                maps.put("pageSize", String.valueOf(mPageSize));
                maps.put("keyWord", keyWord);
                model.fetchPatientArchive(maps);
            }
        }
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        mLoadingMore = false;
        hasNextPage = false;
        if (TextUtils.isEmpty(keyWord)) {
            requestPatientDats();
        } else {
            fetchPatientArchive();
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and onLoadFail undoes it; the map carries only
        // keyWord, when set, and page.
        mCurrentPage++;
        mLoadingMore = true;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        params.put("page", String.valueOf(mCurrentPage));
        model.onLoadMore(params);
    }

    @Override
    public void onLoadFinish(Object result) {
        mLoadingMore = false;
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        if (result instanceof RecordSearchPatientBean) {
            if (DataUtil.idNotNull(((RecordSearchPatientBean) result).getElements())) {
                // The server's page replaces the local counter; example: page 2 of totalPage 5
                // leaves hasNextPage true, page 5 of 5 sets it false.
                mCurrentPage = ((RecordSearchPatientBean) result).getPage();
                hasNextPage = mCurrentPage < ((RecordSearchPatientBean) result).getTotalPage();
                getPageView().onLoadingFinish((RecordSearchPatientBean) result);
                getPageView().showContent();
            } else {
                // An empty later page leaves the rows already shown.
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }

        }
    }


    @Override
    public void onLoadFail(Object error) {
        // Example: a load-more from page 2 asked for page 3 and failed, so the counter returns to
        // 2; a failed refresh keeps page 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
        }
        if (getPageView() != null) {
            getPageView().showContent();
            ToastUtil.showToast(error.toString());
        }

    }
}
