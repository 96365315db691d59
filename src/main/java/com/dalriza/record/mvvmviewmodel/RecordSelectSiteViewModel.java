/*
 * Drives a paged patient list for a view: with an empty keyWord it requests the unfiltered list,
 * otherwise it searches archives by keyWord. tryToRefresh resets to page 1 and picks a request,
 * onLoadMore asks for the next page, and the model answers through onLoadFinish or onLoadFail,
 * which update hasNextPage, mCurrentPage and the view. No flag records whether a request was a
 * load-more, so onLoadFail decides from the page number alone.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.mvvmmodel.RecordSelectSiteModel;
import com.dalriza.record.mvvmview.IRecordSelectSiteView;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordSelectSiteViewModel extends MvmBaseViewModel<IRecordSelectSiteView, RecordSelectSiteModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    //分页查询的当前页
    public int mCurrentPage = 1;
    //分页查询的每页条数
    public int mPageSize = 20;
    /**
     * Chooses the request on refresh and, when not empty, is added to load-more requests.
     */
    public String keyWord = "";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordSelectSiteModel();
        model.register(this);
    }

    /**
     * Only this request shows the loading state; the keyword search skips it. The page sent is
     * whatever mCurrentPage holds.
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

    /**
     * Resets paging itself, so a direct call always starts from page 1; an empty keyWord sends
     * nothing.
     */
    public void fetchPatientArchive() {
        mCurrentPage = 1;
        hasNextPage = false;
        if (!NetworkUtil.isNetworkAvailable()) {
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
            }
            return;
        } else {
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
        hasNextPage = false;
        if (TextUtils.isEmpty(keyWord)) {
            requestPatientDats();
        } else {
            fetchPatientArchive();
        }
    }

    @Override
    public void onLoadMore() {
        // The map carries keyWord, when set, and the advanced page only.
        mCurrentPage++;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        params.put("page", String.valueOf(mCurrentPage));
        model.onLoadMore(params);
    }

    @Override
    public void onLoadFinish(Object result) {
        // Without a view the result is dropped and the dialog is left running.
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        if (result instanceof RecordSearchPatientBean) {
            if (DataUtil.idNotNull(((RecordSearchPatientBean) result).getElements())) {
                // The counter takes the server's page, so later load-mores continue from it;
                // example: page 3 of totalPage 3 sets hasNextPage false.
                mCurrentPage = ((RecordSearchPatientBean) result).getPage();
                hasNextPage = mCurrentPage < ((RecordSearchPatientBean) result).getTotalPage();
                getPageView().onLoadingFinish((RecordSearchPatientBean) result);
                getPageView().showContent();
            } else {
                // An empty later page changes nothing on screen.
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }

        }
    }


    @Override
    public void onLoadFail(Object error) {
        // A failed load-more gives back the page it advanced, so the next attempt asks for it again.
        if (mCurrentPage > 1) {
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
