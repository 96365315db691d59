/*
 * Connects the warning screen to its model: initModel creates the model and registers this object
 * as its listener, the fetch and read-state calls forward request parameters to the model, and the
 * model's onLoadFinish and onLoadFail callbacks are routed back to the view by result type.
 * detachUi unregisters the listener, so the model stops calling back once the UI is detached.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordAbnormalWarningBean;
import com.dalriza.record.bean.RecordReadSuccessBean;
import com.dalriza.record.mvvmmodel.RecordAbnormalWarningModel;
import com.dalriza.record.mvvmview.IRecordAbnormalWarningView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class RecordAbnormalWarningViewModel extends MvmBaseViewModel<IRecordAbnormalWarningView, RecordAbnormalWarningModel> implements IPagingModelListener {

    /**
     * Page number and size sent with each warning request; no method in this class changes them.
     */
    public int mCurrentPage = 1;
    public int mPageSize = 20;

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
        this.model = new RecordAbnormalWarningModel();
        this.model.register(this);
    }

    public void fetchEarlyWarningDatas() {
        //不考虑超时以及失败

        Map<String, String> requestParamsMaps = new HashMap<String, String>();
        requestParamsMaps.put("page", String.valueOf(mCurrentPage));
        requestParamsMaps.put("pageSize", String.valueOf(mPageSize));
        // The classify filter is fixed, so every request from this method asks for the same
        // warning category.
        requestParamsMaps.put("remindClassify", "EQUIPMENT_INSPECTION");
        model.requestEarlyWarningDatas(requestParamsMaps);

    }

    public void updateReadState(String id,String scheme) {

        // The dialog opened here is closed in onLoadFinish when the read result arrives, or in
        // onLoadFail when a failure string arrives.
        getPageView().startDialogTextLoading("请求中");
        model.updateRecordRead(id,scheme);
    }

    @Override
    public void tryToRefresh() {
        if(model == null){

        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadFinish(Object t) {
        // Both result types go to the same onLoadingFinish, so the view must tell them apart by
        // type; only the read result closes the dialog, because only updateReadState opens one.
        if(t instanceof RecordAbnormalWarningBean){
            getPageView().onLoadingFinish((RecordAbnormalWarningBean)t);
        }else if(t instanceof RecordReadSuccessBean){
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((RecordReadSuccessBean)t);
        }

    }

    @Override
    public void onLoadFail(Object t) {


        // Only string failures are handled: the string is parsed as JSON into an ApiException for
        // the view, and other failure objects are ignored.
        if(t instanceof String){
            getPageView().stopDialogLoading();
            ApiException exception = JsonUtils.deserialize(t.toString(), ApiException.class);
            getPageView().onLoadingFail(exception);
        }



    }
}
