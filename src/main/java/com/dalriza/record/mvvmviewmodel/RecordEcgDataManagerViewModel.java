/*
 * Loads paged ECG record lists of the kind chosen by mType, sending page, pageSize and startTime
 * with the matching model request. tryToRefresh resets to page 1 with 20 items and dispatches on
 * mType. Each mType fetch method first checks the network and, when offline with a view attached,
 * shows a failure instead of sending the request. onLoadFinish adopts the server's page number,
 * recomputes hasNextPage, and shows content, data or the empty state. A failure closes the dialog
 * and toasts the parsed error message.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordEcgDataItemBean;
import com.dalriza.record.bean.RecordEcgDataStaeItemBean;
import com.dalriza.record.mvvmmodel.RecordEcgDataManagerModel;
import com.dalriza.record.mvvmview.IRecordEcgDataManagerView;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordEcgDataManagerViewModel extends MvmBaseViewModel<IRecordEcgDataManagerView, RecordEcgDataManagerModel> implements IPagingModelListener {

    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public boolean hasNextPage = false;
    /**
     * Sent as-is with the requests for mType 1 to 4; the plain list fetch does not send it.
     */
    public String startTime;
    /**
     * Selects the list tryToRefresh loads: 1 wait-upload, 2 wait-print, 3 wait-audit, 4
     * already-inspect; any other value, including the default 0, makes a refresh send nothing.
     */
    public int mType = 0;
    @Override
    public void detachUi() {
        super.detachUi();
//解注册
        if(this.model != null){
            this.model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        this.model = new RecordEcgDataManagerModel();
        this.model.register(this);
    }

    /**
     * Sends only page and pageSize, with no network check and no startTime; tryToRefresh never
     * calls it.
     */
    public void fetchEcgDatasList() {
        //不考虑超时以及失败

        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        model.fetchEcgDatasList(requestParamsMaps);

    }

    public void fetchEcgWaitUploadList() {
        // When offline with a view attached, the failure text is shown and no request is made.
        if(!NetworkUtil.isNetworkAvailable()){
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
                return;
            }

        }
        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        requestParamsMaps.put("startTime", startTime);
        // Uses the current page without resetting it, so callers set mCurrentPage first, as
        // tryToRefresh does.
        model.fetchEcgWaitUploadList(requestParamsMaps);

    }

    public void fetchEcgWaitPrintList() {
        if(!NetworkUtil.isNetworkAvailable()){
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
                return;
            }

        }

        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        requestParamsMaps.put("startTime", startTime);
        model.fetchEcgWaitPrintList(requestParamsMaps);

    }

    public void fetchEcgWaitAuditList() {
        if(!NetworkUtil.isNetworkAvailable()){
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
                return;
            }

        }

        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        requestParamsMaps.put("startTime", startTime);
        model.fetchEcgWaitAuditList(requestParamsMaps);

    }

    public void fetchEcgAlreadyInspect(){
        if(!NetworkUtil.isNetworkAvailable()){
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
                return;
            }

        }

        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        requestParamsMaps.put("startTime", startTime);
        model.fetchEcgAlreadyInspectList(requestParamsMaps);
    }


    @Override
    public void tryToRefresh() {
        // Resets paging, including the page size, before dispatching, so each refresh starts at
        // page 1 with 20 items.
        mCurrentPage = 1;
        mPageSize = 20;
        hasNextPage = false;
        if(mType ==1){
            fetchEcgWaitUploadList();
        }else if(mType ==2){
            fetchEcgWaitPrintList();
        }else if(mType ==3){
            fetchEcgWaitAuditList();
        }else if(mType ==4){
            fetchEcgAlreadyInspect();
        }


    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadFinish(Object t) {

        // With no view there is no UI work to do, so the result is dropped.
        if (getPageView() == null) {
            return;
        }
        if(t instanceof RecordEcgDataItemBean){
            RecordEcgDataItemBean recordEcgDataItemBean = (RecordEcgDataItemBean) t;
            // The server's page number replaces the local one; for example, page 2 of 5 gives
            // hasNextPage true, and page 5 of 5 gives false.
            mCurrentPage = recordEcgDataItemBean.getPage();
            if (mCurrentPage >= recordEcgDataItemBean.getTotalPage()) {
                hasNextPage = false;
            } else {
                hasNextPage = true;
            }
            // On page 1 an empty element list shows the empty state; on later pages an empty list
            // only keeps the existing content shown.
            if (mCurrentPage == 1) {
                getPageView().showContent();
                if (DataUtil.idNotNull(recordEcgDataItemBean.getElements())) {
                    getPageView().onLoadingFinish(recordEcgDataItemBean);
                } else {
                    getPageView().showEmpty();
                }
            } else {
                getPageView().showContent();
                if (DataUtil.idNotNull(recordEcgDataItemBean.getElements())) {
                    getPageView().onLoadingFinish(recordEcgDataItemBean);
                }
            }
        }else if(t instanceof RecordEcgDataStaeItemBean){
            // The second result type is handled the same way as the first, so any change to the
            // paging rules must be made in both branches.
            RecordEcgDataStaeItemBean recordEcgDataStaeItemBean = (RecordEcgDataStaeItemBean) t;
            mCurrentPage = recordEcgDataStaeItemBean.getPage();
            if (mCurrentPage >= recordEcgDataStaeItemBean.getTotalPage()) {
                hasNextPage = false;
            } else {
                hasNextPage = true;
            }
            if (mCurrentPage == 1) {
                getPageView().showContent();
                if (DataUtil.idNotNull(recordEcgDataStaeItemBean.getElements())) {
                    getPageView().onLoadingFinish(recordEcgDataStaeItemBean);
                } else {
                    getPageView().showEmpty();
                }
            } else {
                getPageView().showContent();
                if (DataUtil.idNotNull(recordEcgDataStaeItemBean.getElements())) {
                    getPageView().onLoadingFinish(recordEcgDataStaeItemBean);
                }
            }
        }

    }

    @Override
    public void onLoadFail(Object t) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
        }
        // A string failure is parsed as JSON into an ApiException, and its message is toasted when
        // not empty; any other failure object only closes the dialog.
        if (t instanceof String) {
            ApiException apiException = JsonUtils.deserialize(String.valueOf(t), ApiException.class);
            String msg =  apiException.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
        }
    }
}
