/*
 * Drives a paged, keyword-filtered patient list, plus single-patient archive build and rebuild
 * requests, through one registered model. Page state lives in mCurrentPage, hasNextPage and
 * mLoadingMore. Refresh and fetch reset to page 1, onLoadMore advances the page before its
 * request, and onLoadFinish adopts the page number the server reports. onLoadFail undoes the
 * advance of a failed load-more, so the next attempt asks for the same page again.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordReBuildResultBean;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.mvvmmodel.RecordBuildPatientArchiveModel;
import com.dalriza.record.mvvmview.IRecordBuildPatientArchiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordBuildPatientArchiveViewModel extends MvmBaseViewModel<IRecordBuildPatientArchiveView, RecordBuildPatientArchiveModel> implements IPagingModelListener {

    /**
     * Set from the server's page and total page count in onLoadFinish; false tells the screen that
     * no further load-more page exists.
     */
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Search filter for list requests; the first-page fetch sends it even when empty, while
     * load-more omits it when empty.
     */
    public String keyWord = "";
    /**
     * True between a load-more request and its result, so that a failure knows to roll
     * mCurrentPage back.
     */
    private boolean mLoadingMore = false;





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
        this.model = new RecordBuildPatientArchiveModel();
        this.model.register(this);
    }

    /**
     * Resets paging before sending, so this request is always for page 1 with the full page size.
     */
    public void fetchPatientArchive() {
        //不考虑超时以及失败
        mCurrentPage = 1 ;
        hasNextPage = false;
        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        requestParamsMaps.put("keyWord", keyWord);
        model.fetchPatientArchive(requestParamsMaps);

    }



    public void buildPatientArchive(String patientUserId){
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("patientUserId", patientUserId);

        model.buildPatientArchive(requestParam);

    }

    /**
     * Unlike buildPatientArchive, the rebuild request wraps the single id in a list and adds the
     * current doctor id taken from UserInfoUtil.
     */
    public void rebuildPatientArchive(String patientUserId){
        Map<String, Object> requestParam = new HashMap<>();
        List<String> patientUserIdLists = new ArrayList<>();
        patientUserIdLists.add(patientUserId);
        requestParam.put("doctorUserId", UserInfoUtil.getInstance().getDoctorId());
        requestParam.put("patientUserIds", patientUserIdLists);

        model.rebuildPatientArchive(requestParam);

    }

    @Override
    public void tryToRefresh() {
        // fetchPatientArchive resets these fields too, so a refresh and a direct fetch send the
        // same first-page request.
        mCurrentPage = 1 ;
        hasNextPage = false;
        fetchPatientArchive();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and stepped back in onLoadFail if the request
        // fails; for example, a failing page 2 returns mCurrentPage to 1.
        mCurrentPage++;
        mLoadingMore = true;
        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        if(!TextUtils.isEmpty(keyWord)){
            requestParamsMaps.put("keyWord", keyWord);
        }
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        model.onLoadMore(requestParamsMaps);
    }

    @Override
    public void onLoadFinish(Object t) {
        // Closes any dialog and shows content for both list and rebuild results, before the result
        // type is checked.
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showContent();
        }

        if(t instanceof RecordSearchPatientBean){
            RecordSearchPatientBean mainPatientMsgBean = (RecordSearchPatientBean)t;
            mLoadingMore = false;
            // A non-empty page trusts the server's page number; for example, page 3 of 3 sets
            // hasNextPage false and tells the view that no more pages follow.
            if (DataUtil.idNotNull(mainPatientMsgBean.getElements())) {
                mCurrentPage = mainPatientMsgBean.getPage();
                if (mCurrentPage >= mainPatientMsgBean.getTotalPage()) {
                    hasNextPage = false;
                } else {
                    hasNextPage = true;
                }
                getPageView().onLoadingFinish(mainPatientMsgBean);

                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }

            } else {
                //空数据
                if (mCurrentPage == 1) {
                    // An empty first page shows the empty state instead of a list.
                    getPageView().showEmpty();
                } else {
                    // An empty later page means the list has run past its end: the onLoadMore
                    // advance is undone and further loading stops.
                    mCurrentPage--;
                    hasNextPage = false;
                    getPageView().onLoadMoreEmpty();
                }

            }
        }else if(t instanceof RecordReBuildResultBean){
            // Rebuild results bypass paging and go straight to the view.
            getPageView().onLoadingFinish((BaseCustomViewModel) t);
        }
    }

    @Override
    public void onLoadFail(Object t) {
        // Only a failed load-more moves the page back; a failed first-page fetch keeps page 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
        }

        if (getPageView() != null) {
            getPageView().showContent();
            // The failure object's toString text is what the user sees in the toast.
            ToastUtil.showToast(t.toString());
        }
    }
}
