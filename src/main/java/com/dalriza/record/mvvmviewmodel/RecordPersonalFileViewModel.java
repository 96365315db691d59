/*
 * Serves one patient's file screen: the file, exam state, PDF download, archive rebuild and
 * collect/uncollect toggle all go through one RecordPersonalFileModel. Callers set patientUserId
 * and isCollection before the calls that read them. Every result comes back through onLoadFinish,
 * which branches on the result's type. A result of an unmatched type hides the chat entry and
 * shows the empty state. Any failure closes the loading dialog and shows the failure text as a
 * toast.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.DevicePdfDownloadResultBean;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.dalriza.record.mvvmmodel.RecordPersonalFileModel;
import com.dalriza.record.mvvmview.IRecordPersonalFileView;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPersonalFileViewModel extends MvmBaseViewModel<IRecordPersonalFileView, RecordPersonalFileModel> implements IModelListener {

    /**
     * Patient whose file is fetched and whose collection state is changed; empty until the caller
     * sets it.
     */
    public String patientUserId = "";
    /**
     * Desired collection state: collectionPatient sends it, and onLoadFinish reads it again to
     * pick the success toast.
     */
    public boolean isCollection = false;
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordPersonalFileModel();
        model.register(this);
    }

    public void fetchPersonalFileInfo() {
        model.fetchPersonalFileInfo(patientUserId);
    }

    public void fetchPhysicalState(String examId) {
        model.fetchPhysicalExamState(examId);
    }

    public void downloadPdf(String savePath, String saveName, String url) {
        // The dialog is closed when the DevicePdfDownloadResultBean arrives or when the request
        // fails.
        getPageView().startDialogTextLoading("下载中");
        model.downPdf(savePath, saveName, url);
    }

    public void rebuildPatientArchive(String patientUserId) {
        Map<String, Object> params = new HashMap<>();
        List<String> patientUserIdList = new ArrayList<>();
        patientUserIdList.add(patientUserId);
        // The id is sent both on its own and as a one-element list.
        params.put("patientUserId", patientUserId);
        params.put("patientUserIds", patientUserIdList);
        model.rebuildPatientArchive(params);
    }

    public void collectionPatient() {
        Map<String, String> params = new HashMap<>();
        // isCollection is the state to set, not a toggle: true sends COLLECTED and false sends
        // UNCOLLECTED.
        if (isCollection){
            params.put("collectionStatus","COLLECTED");
        }else {
            params.put("collectionStatus","UNCOLLECTED");
        }
        params.put("patientId", patientUserId);
        model.collectionPatientArchive(params);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, Object data) {
        if (data instanceof RecordPersonalFileBean) {
            if (getPageView() != null) {
                getPageView().showContent();
                getPageView().onLoadingFinish(((RecordPersonalFileBean) data));
            }
        }else if (data instanceof RecordReBuildResultBean){
            getPageView().onLoadingFinish(((RecordReBuildResultBean) data));
        }else if (data instanceof MedicalBean){
            getPageView().showContent();
            getPageView().onLoadingFinish(((MedicalBean) data));
        }else if (data instanceof ApiResult){
            // Only an OK code shows a toast, chosen from isCollection; any other code shows
            // nothing.
            if (((ApiResult) data).getCode().equals("OK")){
                if (isCollection){
                    ToastUtil.showToast("收藏成功");
                }else {
                    ToastUtil.showToast("取消搜藏成功");
                }
            }
        }else if (data instanceof DevicePdfDownloadResultBean){
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish(((DevicePdfDownloadResultBean)data));
        }else {
            getPageView().hideChat();
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String data) {
        getPageView().stopDialogLoading();
        ToastUtil.showToast(data);
    }
}
