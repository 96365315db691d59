/*
 * Patient archive operations: loading a patient's profile, rebuilding an archive with a PUT,
 * downloading a PDF to local storage, adding an archive to collections with a POST, and reading a
 * physical exam's state. Each method starts an asynchronous EasyHttp request and reports through
 * loadSuccess or loadFail, casting its result to T. One instance therefore carries several result
 * types, and listeners must check which one arrived. Every request writes its handle to the same
 * field, and cancel() disposes whichever handle was stored last.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.record.bean.DevicePdfDownloadResultBean;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName RecordPersonalFileModel
 **/
public class RecordPersonalFileModel<T> extends BaseModel<T> {

    /**
     * Each new request replaces this handle, so only the latest call's handle is disposed by
     * cancel().
     */
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 档案详情（人员信息）
     *
     * @param id
     */
    public void fetchPersonalFileInfo(String id) {
        // The id is appended to the path as is, so for id "42" the request goes to
        // /doctor/patient/42.
        disposable = EasyHttp.get("/doctor/patient/" + id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordPersonalFileBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the exception message is forwarded, unlike the monitor models,
                        // which serialize the whole exception.
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, RecordPersonalFileBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    /**
     * 重建档案
     *
     * @param recordDatas
     */
    public void rebuildPatientArchive(Map<String, Object> recordDatas) {

        // The map is serialized to JSON and sent as the request body. The response is taken as a
        // raw String so that its code field can be checked by hand below.
        disposable = EasyHttp.put("/doctor/archives/archivesDoctor")
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json")
                        , JsonUtils.serialize(recordDatas)))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, String data) {
                        try {
                            JSONObject jsonObject=new JSONObject(data);
                            // loadSuccess fires only when code equals "OK". Any other code, or a
                            // body that is not JSON, calls loadFail instead.
                            if(jsonObject.optString("code").equals("OK")) {
                                RecordReBuildResultBean recordReBuildResultBean = new RecordReBuildResultBean();
                                // The delivered bean is newly built and empty, and nothing from
                                // the response is copied into it, so a listener learns only that
                                // the rebuild succeeded.
                                loadSuccess(tag, (T) recordReBuildResultBean);
                            } else {
                                // The failure message is the server's code string itself: a body
                                // whose code is "FAIL" reports "FAIL".
                                loadFail(tag, jsonObject.optString("code"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFail(tag, e.getMessage());
                        }
                    }
                });

    }

    /**
     * 下载PDF
     *
     * @param savePath
     * @param saveName
     * @param url
     */
    public void downPdf(String savePath, String saveName, String url) {
        // The download runs asynchronously and writes the file to savePath under saveName. Both
        // outcomes report with a null tag.
        disposable = EasyHttp.downLoad(null, url)
                .cacheMode(CacheMode.NO_CACHE)
                .syncRequest(false)
                .saveName(saveName)
                .savePath(savePath)
                .execute(new DownloadProgressCallBack<Object>() {
                    @Override
                    public void onStart(Object tag) {
                        Logger.i("onStart-开始下载");
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        Logger.i("onError:" + e.getMessage());
                        // A toast is shown here as well as the call to loadFail, so the user sees
                        // the error even if no listener displays it.
                        ToastUtil.showToast("下载失败:" + e.getMessage());
                        loadFail(null, "下载失败:" + e.getMessage());
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Progress is only logged. bytesRead, contentLength and done are not
                        // passed on to listeners.
                        Logger.i("update-下载");
                    }

                    @Override
                    public void onComplete(String path) {
                        Logger.i("onComplete-下载完成");
                        DevicePdfDownloadResultBean devicePdfDownloadResultBean=new DevicePdfDownloadResultBean();
                        devicePdfDownloadResultBean.setSavePath(path);
                        // The path handed to onComplete is wrapped in a
                        // DevicePdfDownloadResultBean, so the listener gets the saved file's
                        // location.
                        loadSuccess(null,(T)devicePdfDownloadResultBean);
                    }
                });
    }

    /**
     * 收藏档案
     *
     * @param params
     */
    public void collectionPatientArchive(Map<String, String> params) {
        disposable = EasyHttp.post("/doctor/collection")
                .cacheMode(CacheMode.NO_CACHE)
                .retryCount(0)
                .requestBody(RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        Logger.i("收藏失败:" + e.toString());
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult apiResult) {
                        Logger.i("收藏成功：" + apiResult.toString());
                        // The whole ApiResult is delivered as T, so listeners read the outcome
                        // from it rather than from a dedicated bean.
                        loadSuccess(tag, (T) apiResult);
                    }
                });
    }


    /**
     * 体检状态
     * @param medicalId
     */
    public void fetchPhysicalExamState(String medicalId){
        // This request and its handling match fetchPhysicalExamState in RecordSearchSiteModel. The
        // medicalId is appended to the path as is.
        disposable=EasyHttp.get("/doctor/hospital/medical/"+medicalId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MedicalBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, MedicalBean medicalBean) {
                        loadSuccess(tag,(T)medicalBean);
                    }
                });
    }



    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

}
