/*
 * Drives a paged list of health-education prescriptions for one patient, plus the detail,
 * template, edit-template, personal-file, create and edit requests made from the same screen. Each
 * request goes through UserEducationPrescriptionModel, and every result comes back through
 * onLoadFinish or onLoadFail, which tell results apart by bean type. tryToRefresh and onLoadMore
 * share mCurrentPage and mLoadingMore, so a failed load-more can step the page back. initModel
 * must run before any fetch, because it creates the model and registers this class as its
 * listener; detachUi unregisters it.
 */
package com.dalriza.user.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.bean.RecordPersonalFileBean;
import com.dalriza.user.bean.UserEducationHttpStateBean;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.bean.UserEducationTemplateBean;
import com.dalriza.user.mvvmmodel.UserEducationPrescriptionModel;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class UserEducationPrescriptionViewModel
        extends MvmBaseViewModel<IUserEducationPrescriptionView, UserEducationPrescriptionModel>
        implements IPagingModelListener {

    /**
     * Set from each non-empty list response: true while the returned page is below totalPage, e.g.
     * page 2 of 3 gives true and page 3 of 3 gives false.
     */
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    /**
     * True only between onLoadMore and its result, so onLoadFail knows whether to undo the page
     * increment.
     */
    private boolean mLoadingMore = false;
    public int mPageSize = 20;
    /**
     * Sent as "patientUserId" only when non-empty; callers set it before refreshing.
     */
    public String patientUserId="";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new UserEducationPrescriptionModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        // With no network the method returns before calling the model, so no callback follows; the
        // toast is shown only while a view is attached.
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        // A refresh always restarts at page 1 and clears any pending load-more, so a late failure
        // does not decrement the page.
        mCurrentPage = 1;
        mLoadingMore = false;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        if (!TextUtils.isEmpty(patientUserId)){
            params.put("patientUserId",patientUserId);
        }
        // The doctor phone is read from the shared user info on every request and is left out when
        // empty.
        if (!TextUtils.isEmpty(UserInfoUtil.getInstance().getDoctorPhone())){
            params.put("doctorPhone",UserInfoUtil.getInstance().getDoctorPhone());
        }
        model.fetchEducationPrescriptions(params);

    }


    /**
     * Unlike the other fetches there is no network check; the result comes back as a
     * RecordPersonalFileBean.
     */
    public void fetchPersonalFileInfo() {
        model.fetchPersonalFileInfo(patientUserId);
    }

    public void fetchDetailEducationPrescriptions(String prescriptionId) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        model.fetchDetailEducationPrescriptions(prescriptionId);
    }

    public void fetchEducationTemplate() {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        model.fetchEducationPrescriptionsTemplate();
    }


    public void fetchEditEducationTemplate(String id) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        model.fetchEditEducationTemplate(id);
    }

    /**
     * Results are ignored while no view is attached. List pages update the paging fields; the
     * other bean types are passed straight to the view.
     */
    @Override
    public void onLoadFinish(Object mData) {
        if (getPageView() != null) {
            if (mData instanceof UserEducationPrescriptionBean) {
                mLoadingMore = false;
                UserEducationPrescriptionBean userEducationPrescriptionBean = (UserEducationPrescriptionBean) mData;
                // Paging is taken from the server's page number rather than the local counter, so
                // the two agree after every non-empty response.
                if (DataUtil.idNotNull(userEducationPrescriptionBean.getElements())) {
                    mCurrentPage = userEducationPrescriptionBean.getPage();
                    hasNextPage = mCurrentPage < userEducationPrescriptionBean.getTotalPage();
                    getPageView().showContent();
                    getPageView().onLoadingFinish((UserEducationPrescriptionBean) mData);
                } else {
                    // 空数据
                    if (mCurrentPage == 1) {
                        getPageView().showEmpty();
                    }
                }
            } else if (mData instanceof BaseEducationPrescriptionBean) {

                getPageView().showContent();
                getPageView().onLoadingFinish((BaseCustomViewModel) mData);

            } else if (mData instanceof UserEducationTemplateBean) {
                getPageView().showContent();
                getPageView().onLoadingFinish((BaseCustomViewModel) mData);
            } else if (mData instanceof UserEducationHttpStateBean) {
                getPageView().showContent();
                getPageView().onLoadingFinish((BaseCustomViewModel) mData);
            } else if (mData instanceof RecordPersonalFileBean) {
                // Shown without showContent, so the page's current content state is left as it is.
                getPageView().onLoadingFinish((BaseCustomViewModel) mData);

            }
        }
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        mCurrentPage++;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        if (!TextUtils.isEmpty(patientUserId)){
            params.put("patientUserId",patientUserId);
        }
        if (!TextUtils.isEmpty(UserInfoUtil.getInstance().getDoctorPhone())){
            params.put("doctorPhone",UserInfoUtil.getInstance().getDoctorPhone());
        }
        model.fetchEducationPrescriptions(params);

    }

    @Override
    public void onLoadFail(Object mData) {
        // Undoes the increment from onLoadMore: a failed request for page 3 resets mCurrentPage to
        // 2, so the next load-more asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        // The failure object's string form is shown as the toast text whatever the request was.
        ToastUtil.showToast(String.valueOf(mData));
    }


    public void createEducationRecord(Map<String, Object> params) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        model.createEducationRecord(params);
    }

    public void editEducationRecord(Map<String, Object> params, String id) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(getPageView() != null) {
                ToastUtil.showToast("请检查网络是否连接");
            }
            return;
        }
        model.editEducationRecord(params, id);
    }
}
