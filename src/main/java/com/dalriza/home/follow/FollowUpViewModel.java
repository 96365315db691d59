/*
 * Sits between the follow-up screen and FollowModel. It creates the model, registers itself to
 * receive its callbacks and starts the cached load. It then forwards the SMS and login calls to
 * the model unchanged. Both listener callbacks are empty, so load results do not reach the view
 * from here.
 */
package com.dalriza.home.follow;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.Map;

public class FollowUpViewModel extends MvmBaseViewModel<FollowUpView, FollowModel> implements IModelListener<String> {
    @Override
    protected void initModel() {
        // Registering before getCacheDataAndLoad means callbacks from that first load can reach
        // this listener.
        model = new FollowModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void tryToRefresh() {
        model.initLoad();
    }

    public void sendSms(Map<String, String> params) {
        model.sendVerifySms(params);
    }

    public void login(Map<String, String> params) {
        model.login(params);
    }

    @Override
    public void onLoadFail(Object sender,BaseModel model, String msg) {

    }

    @Override
    public void onLoadFinish(Object sender,BaseModel model, String t) {

    }

    /**
     * Unregisters after the UI detaches, so the model stops holding this view model as a listener.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
