/*
 * Issues several independent requests for the record module: a badge count, transfer-record lists
 * and paging, patient archive search and rebuild, and OCR of barcodes, ID cards and social cards.
 * Every request hands its parsed bean to loadSuccess as T, or a failure value to loadFail, in most
 * cases together with the inherited isRefresh flag. ID-card recognition is a chain: fetchOssInfo
 * obtains an upload policy and stores it in MMKV, and uploadIdCardFile pushes the photo to OSS
 * with a policy bean. The upload's success callback then calls ocrIdCard with the remote path. One
 * Disposable field is shared, so cancel() reaches only the last request that was started.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.HomeOcrIdBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.bean.RecordSearchPatientBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.record.bean.RecordAbnormalWarnMessageBean;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordMainClassifyModel<T> extends BasePagingModel<T> {

    /**
     * Each request method reassigns this field, including ocrIdCard when the OSS upload callback
     * reaches it, so it tracks only the latest call.
     */
    private Disposable disposable;


    @Override
    protected void initLoad() {

    }

    /**
     * This sends a GET of badge counts, with the caller's params as the query.
     */
    public void requestEarlyWarningCount(Map<String,String> params){
        disposable = EasyHttp.get("/doctor/badge/home")
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordAbnormalWarnMessageBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The callback reads isRefresh when it runs, not when the request starts,
                        // so a later change to the field affects how this result is reported.
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordAbnormalWarnMessageBean bean) {
                        loadSuccess(tag, (T) bean,isRefresh);
                    }
                });

    }

    /**
     * This uses the same endpoint and bean as requestMainDatas; the two methods differ only in the
     * value that loadFail receives.
     */
    public void requestFilter(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/transfer/record")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean bean) {
                        // The instanceof test is false only for a null bean, and in that case
                        // neither loadSuccess nor loadFail is called, so the observer gets no
                        // result at all.
                        if (bean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }

    public void requestMainDatas(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/transfer/record")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // This passes the ApiException object itself as the failure value, whereas
                        // every other failure path here passes a string.
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean bean) {
                        if (bean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }

    /**
     * The caller chooses the URL, and the response is always parsed as
     * RecordTransferMainClassifyBean and forwarded without a null test.
     */
    public void onLoadMore(Map<String, String> params,String url) {
        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }


    /**
     * @description 获取 OSS上传服务
     */
    public void fetchOssInfo() {
        // The same map is both serialized into the JSON body and added as request params further
        // down.
        Map<String, String> params = new HashMap<>();
        params.put("doctorUpload", AliUpType.OCR.getType());
        params.put("signContent", "android");

        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The failure path hard-codes isRefresh to false, unlike the success path,
                        // which reports the current isRefresh value.
                        loadFail(tag, e.getMessage(), false);
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean bean) {
                        // The policy is written to MMKV under OSS_BEAN before observers are
                        // notified, so any code that reads that key inside a success handler sees
                        // this response.
                        MmkvHelper.getInstance().getMmkv().encode("OSS_BEAN", JsonUtils.serialize(bean));
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }


    public void ocrBarCode(String imgCode) {
        Map<String, String> params = new HashMap<>();
        params.put("checkNum", imgCode);

        disposable = EasyHttp.post("/doctor/ocr/barCode")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeOcrIdBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeOcrIdBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    public void uploadIdCardFile(BaseOosUploadBean tokenInfo, String cameraPath) {
        File file = new File(cameraPath);
        // A missing file ends the call silently: no upload starts, and neither loadSuccess nor
        // loadFail is called.
        if (!file.exists()) {
            return;
        }

        // A new OssManager is built on each call from the caller's tokenInfo, which has the same
        // type that fetchOssInfo delivers.
        OssManager ossManager = new OssManager(tokenInfo, AliUpType.OCR, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String localPath, String remotePath) {
                // A successful upload chains straight into recognition with the remote path, so it
                // starts a second request whose result reaches observers through ocrIdCard.
                ocrIdCard(remotePath);
            }

            @Override
            public void onFailure(String errorMessage) {
                // An upload failure is reported with a null tag and without the isRefresh flag,
                // through the two-argument loadFail.
                loadFail(null, errorMessage);
            }

            @Override
            public void onProgress(int progress, long currentSize, long totalSize) {

            }
        });

        ossManager.upload(cameraPath);
    }

    /**
     * @param imgPath
     * @description 身份证识别
     */
    public void ocrIdCard(String imgPath) {
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", imgPath);
        // The side type is fixed to FACE, and no other side is requested anywhere in this model.
        params.put("ocrSideType", "FACE");

        disposable = EasyHttp.post("/doctor/ocr")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeOcrIdBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeOcrIdBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    /**
     * @param imgCode
     * @description 查询患者档案
     */
    public void fetchPatientArchive(String imgCode) {
        Map<String, String> params = new HashMap<>();
        // The code passed in is sent as the keyWord search parameter.
        params.put("keyWord", imgCode);
        disposable = EasyHttp.get("/doctor/patient/app")
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    /**
     * @param requestParams
     * @description 重新建立患者档案
     */
    public void rebuildPatientArchive(Map<String, Object> requestParams) {
        disposable = EasyHttp.put("/doctor/archives/archivesDoctor")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(requestParams)))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // optString yields an empty string when code is absent, so equals()
                            // cannot throw. Any code other than OK, or an unparseable body, is
                            // reported through loadFail.
                            if (jsonObject.optString("code").equals("OK")) {
                                RecordReBuildResultBean homeReBuildResultBean = new RecordReBuildResultBean();
                                // Success carries a newly constructed RecordReBuildResultBean, and
                                // nothing from the response body is copied into it.
                                loadSuccess(tag, (T) homeReBuildResultBean, isRefresh);
                            } else {
                                // The whole raw response text becomes the failure payload.
                                loadFail(tag, response, isRefresh);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFail(tag, e.getMessage(), isRefresh);
                        }
                    }
                });
    }

    /**
     * @param filePath
     * @description 上传医保卡识别
     */
    public void uploadSocialCard(IProgressDialog dialog, String filePath) {
        // The progress listener is empty, so no upload progress reaches the caller from it.
        UIProgressResponseCallBack uiProgressResponseCallBack =
                new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                };

        File file = new File(filePath);

        // The file is attached under the field name imageFile, together with the progress listener
        // above.
        disposable = EasyHttp.post("/doctor/ocr/social")
                .params("imageFile", file, uiProgressResponseCallBack)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .syncRequest(false)
                .execute(new ProgressDialogCallBack<HomeOcrIdBean>(dialog, true, true) {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Every error is replaced by one fixed message, so the server's code and
                        // message are not passed on.
                        loadFail(tag, "识别错误", isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeOcrIdBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only the request currently held in disposable is cancelled, after the base cancel runs.
        EasyHttp.cancelSubscription(disposable);
    }
}
