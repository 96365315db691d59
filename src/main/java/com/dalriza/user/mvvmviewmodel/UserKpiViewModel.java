/*
 * Loads the doctor's KPI figures for one month, selected by the query time in mQueryDate, and
 * passes the UserKpiBean result to the attached view. The model is created and this listener
 * registered in initModel, and unregistered in detachUi.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserKpiBean;
import com.dalriza.user.mvvmmodel.UserKpiModel;
import com.dalriza.user.mvvmview.IUserKpiView;

public class UserKpiViewModel extends MvmBaseViewModel<IUserKpiView, UserKpiModel>
        implements IModelListener {

    //需要查询的时间（按月）
    public long mQueryDate = 0;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new UserKpiModel();
        model.register(this);
    }

    /**
     * 拉取KPI数据（按月）
     */
    public void fetchKpiMonth() {
        // The query time is sent as a decimal string; if it was never set, "0" is sent.
        model.fetchKpi(String.valueOf(mQueryDate));
    }

    @Override
    public void onLoadFinish(Object where, BaseModel baseModel, Object mData) {
        // Only UserKpiBean results reach the view; any other result type is dropped.
        if (getPageView() != null) {
            if (mData instanceof UserKpiBean) {
                getPageView().onLoadingFinish((BaseCustomViewModel) mData);
            }
        }

    }

    @Override
    public void onLoadFail(Object where, BaseModel baseModel, String mData) {
        getPageView().showFailure(mData);
    }
}
