/*
 * Connects a view implementing IFollowAddView to a FollowAddModel. initModel builds the model and
 * registers this object as its listener, the public methods forward fetch, create and modify
 * requests, and results come back through onLoadFinish or onLoadFail. The request methods use
 * model without a null check, so they rely on initModel having run first. Only
 * FollowCreateFollowRecordBean and FollowVO results are passed on to the view; any other result
 * just switches the view to its content state.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.mvvmmodel.FollowAddModel;
import com.galnelor.follow.mvvmview.IFollowAddView;
import com.dalriza.base.bean.FollowVO;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.Map;

public class FollowAddViewModel extends MvmBaseViewModel<IFollowAddView, FollowAddModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowAddModel<>();
        model.register(this);
    }

    public void fetchSpecialFollow(String specialId) {
        // Offline, the fetch is skipped and the view shows its empty state instead of waiting on a
        // request.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToast("请检查网络是否连接");
            if (getPageView() != null) {
                getPageView().showEmpty();
            }
            return;
        }
        model.fetchSpecialFollow(specialId);
    }

    public void createFollowUp(Map<String, Object> body) {
        model.createFollowUp(body);
    }

    public void modifyFollowUp(Map<String, Object> body, String followupId) {
        model.modifyFollowUp(body,followupId);
    }

    @Override
    public void onLoadFinish(Object type, BaseModel model, Object data) {
        if (getPageView() != null) {
            getPageView().showContent();
            if (data instanceof FollowCreateFollowRecordBean) {
                getPageView().onLoadingFinish((FollowCreateFollowRecordBean) data);
            } else if (data instanceof FollowVO) {
                getPageView().onLoadingFinish((FollowVO) data);
            }
        }
    }

    @Override
    public void onLoadFail(Object type, BaseModel model, String error) {
        // Errors only raise a toast; the view's state is left as it was.
        ToastUtil.showToast(error);
    }
}
