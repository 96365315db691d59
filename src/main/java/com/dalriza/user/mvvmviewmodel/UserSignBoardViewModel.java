/*
 * Gets upload details for a signature image and then sends the uploaded image's URL to the server,
 * both through UserSignBoardModel with this class as its registered listener. Results are routed
 * by type: a BaseOosUploadBean goes to fetchUploadOosSuccess and an ApiResult goes to
 * uploadSignResult.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.type.DoctorUploadType;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.mvvmmodel.UserSignBoardModel;
import com.dalriza.user.mvvmview.IUserSignBoardView;
import com.zhouyou.http.model.ApiResult;

public class UserSignBoardViewModel extends MvmBaseViewModel<IUserSignBoardView, UserSignBoardModel>
        implements IModelListener<BaseCustomViewModel> {
    /**
     * Set only in initModel, so fetchUploadOos must not be called before it.
     */
    private String uploadType;


    @Override
    public void initModel() {
        model = new UserSignBoardModel();
        model.register(this);
        // The signature upload type's index selects which upload details fetchUploadOos asks for.
        uploadType = DoctorUploadType.SIGNATURE.getIndex();
    }

    public void fetchUploadOos() {
        model.fetchUploadOos(uploadType);
    }

    public void uploadSign(String signUrl) {
        model.uploadSignUrl(signUrl);
    }

    @Override
    public void onLoadFinish(Object where, BaseModel baseModel, BaseCustomViewModel data) {
        if (getPageView() != null) {
            if(data instanceof BaseOosUploadBean){
                getPageView().fetchUploadOosSuccess((BaseOosUploadBean) data);
            }else if(data instanceof ApiResult){
               getPageView().uploadSignResult((ApiResult) data);
            }
        }
    }

    @Override
    public void onLoadFail(Object where, BaseModel baseModel, String mData) {
        if (getPageView() != null) {
            // Skipped when no view is attached, so a failure after detaching is silently dropped.
            getPageView().showFailure(mData);
        }
    }
}
