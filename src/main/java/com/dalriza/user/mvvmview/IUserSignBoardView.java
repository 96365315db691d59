/*
 * View contract for a signature screen with two callbacks: one takes upload parameters, the other
 * the raw ApiResult of uploading the signature.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.zhouyou.http.model.ApiResult;

public interface IUserSignBoardView extends IBaseView {
    void fetchUploadOosSuccess(BaseOosUploadBean baseOosUploadBean);

    void uploadSignResult(ApiResult apiResult);
}
