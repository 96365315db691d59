/*
 * Connects the note editing page to NoteAddModel. Each public action shows a loading dialog and
 * starts a model request, and onLoadFinish routes results by their runtime type. A policy bean
 * triggers the image upload with the remembered imgFilePath. Create, edit and upload results go to
 * the page, with a toast for create and edit. Any failure closes the dialog and shows the message.
 * Every action except uploadImg assumes the page is attached, since it calls getPageView without a
 * null check.
 */
package com.galnelor.note.mvvmviewmodel;

import com.galnelor.note.bean.NoteCreateReusltBean;
import com.galnelor.note.bean.NoteEditReusltBean;
import com.galnelor.note.bean.UploadResultBean;
import com.galnelor.note.mvvmmodel.NoteAddModel;
import com.galnelor.note.mvvmview.INoteAddView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.Map;

public class NoteAddViewModel extends MvmBaseViewModel<INoteAddView, NoteAddModel>
        implements IModelListener<BaseCustomViewModel> {

    /**
     * Set by fetchOssInfo and read when a policy arrives. It stays null until then, so the policy
     * from the initial load in initModel starts no upload.
     */
    public String imgFilePath;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        this.model = new NoteAddModel<BaseCustomViewModel>();
        model.register(this);
        // Registering comes before the load so that the first policy result reaches this listener.
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(Object object, BaseModel model, BaseCustomViewModel data) {
        // Results arriving while no page is attached are dropped, so the dialog is not touched.
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            // The dialog is stopped first and then restarted by uploadImg. The page therefore
            // stays in a loading state from the policy fetch until the upload finishes.
            if (data instanceof BaseOosUploadBean){
                uploadImg((BaseOosUploadBean) data);
                return;
            }

            if (data instanceof NoteCreateReusltBean){
                ToastUtil.showToast("创建笔记成功");
                getPageView().onLoadingFinish(data);
                return;
            }

            if (data instanceof NoteEditReusltBean){
                ToastUtil.showToast("修改笔记成功");
                getPageView().onLoadingFinish(data);
                return;
            }

            if (data instanceof UploadResultBean){
                getPageView().onLoadingFinish(data);
                return;
            }
        }
    }

    @Override
    public void onLoadFail(Object object, BaseModel model, String errorMsg) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(errorMsg);
        }
    }

    /**
     * Remembers the path before the request so the policy callback can find which file to upload.
     */
    public void fetchOssInfo(String localImgPath) {
        getPageView().startDialogLoading();
        this.imgFilePath = localImgPath;
        model.fetchOssInfo();
    }

    public void uploadImg(BaseOosUploadBean data) {
        if (imgFilePath != null){
            getPageView().startDialogLoading();
            model.uploadImg(data, imgFilePath);
        }
    }

    public void createNote(Map<String, Object> params){
        getPageView().startDialogLoading();
        model.createNote(params);
    }

    public void editNote(Map<String, Object> params){
        getPageView().startDialogLoading();
        model.editNote(params);
    }
}
