/*
 * Connects the news detail page to HomeNewsDetailModel: it requests a detail by id and forwards
 * the model's result or error to the attached view.
 */
package com.dalriza.home.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.mvvmmodel.HomeNewsDetailModel;
import com.dalriza.home.mvvmview.IHomeNewsDetailView;

/**
 * 资讯详情
 */
public class HomeNewsDetailViewModel extends MvmBaseViewModel<IHomeNewsDetailView, HomeNewsDetailModel> implements IPagingModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops model callbacks from reaching a ViewModel whose view is gone.
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new HomeNewsDetailModel<>();
        model.register(this);
    }

    public void onLoadNewsDetail(String id) {
        // initModel must have run first, or model is null.
        model.fetchNewsDetail(id);
    }

    @Override
    public void onLoadFinish(Object data) {
        // Data that is not a BaseCustomViewModel is ignored, and the content state is shown before
        // the bean is delivered.
        if (getPageView() != null && data instanceof BaseCustomViewModel) {
            getPageView().showContent();
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() != null) {
            // String.valueOf turns a null error into the text "null".
            getPageView().showFailure(String.valueOf(error));
        }
    }
}
