/*
 * A lazily created singleton uploads images to OSS using upload settings read once, in the
 * constructor, from JSON stored in MMKV under "OSS_BEAN". init must run before asyncPutImage,
 * because it sets bucket and creates the static client from the stored endpoint, with STSGetter
 * supplying credentials. The file overload starts an asynchronous put. It reports progress to an
 * optional ProgressBar and passes the result to the callback set by setResultCallBack. The Bitmap
 * overload builds a request from JPEG bytes with the same callback parameters.
 */
package com.dalriza.common.oos.upload;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class OssServiceUtil {

    public static String bucketName = "cdn.storage.example";
    private static OSS oss;
    private static ClientConfiguration conf;
    private static OSSCredentialProvider credentialProvider;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile OssServiceUtil ossUtils = null;
    /**
     * path is sent as the callback URL in each upload's callback parameters.
     */
    private String bucket,path="android/";
    private String endPoint,accessId, expiredAt,key,policy, signature;

    private picResultCallback callback;
    private OssServiceUtil() {
        // If nothing is stored, every config field stays null.
        String httpJson = MmkvHelper.getInstance().getMmkv().decodeString("OSS_BEAN");
        if (!TextUtils.isEmpty(httpJson)) {
            BaseOosUploadBean oosBean = JsonUtils.deserialize(httpJson, BaseOosUploadBean.class);
            endPoint= oosBean.getEndPoint();
            accessId = oosBean.getAccessId();
            expiredAt = oosBean.getExpiredAt();
            key = oosBean.getKey();
            policy = oosBean.getPolicy();
            signature = oosBean.getSignature();
        }
    }

    public static OssServiceUtil getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, keeps two threads that both saw null from each building one.
        if (ossUtils == null) {
            synchronized (OssServiceUtil.class) {
                if (ossUtils == null) {
                    ossUtils = new OssServiceUtil();

                }
            }
        }
        return ossUtils;
    }

    /**
     * Each call replaces the static client and configuration, built from the endpoint this
     * instance read at construction.
     */
    public void init(){
        bucket = bucketName;
        credentialProvider = new STSGetter();
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(BaseApplication.getInstance(), endPoint, credentialProvider, conf);
    }

    public void setResultCallBack(picResultCallback callback) {
        this.callback = callback;
    }

    public void asyncPutImage(String objectKey, final String localFile,
                              final ProgressBar mProgress,
                              ImageView mDXView, String action) {
        // An empty key or a missing file returns silently, while a null objectKey throws
        // NullPointerException here.
        if (objectKey.equals("")) {
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }

        final PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);
        // 带上回调参数和自定义变量，上传成功后OSS会根据配置向AppServer发请求
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", path);
                // ${object} and ${size} are filled in by OSS, and ${x:action} comes from the
                // custom variable set just below.
                put("callbackBody", "filename=${object}&size=${size}&action=${x:action}");
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("x:action", action);
        put.setCallbackVars(map);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Integer percent, for example 512 of 2048 bytes gives 100*512/2048 = 25.
                // Multiplying before dividing keeps the fraction from truncating to 0.
                int progress = (int) (100 * currentSize / totalSize);
                if (mProgress != null) {
                    mProgress.setProgress(progress);
                }
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // callback must be set through setResultCallBack beforehand, because it is called
                // without a null check.
                callback.getPicData(result, localFile);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Failures are only logged, and the result callback is not told.
                if (clientException != null) {
                    // 客户端异常，例如网络异常等
                    clientException.printStackTrace();
                    clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });

    }

    public void asyncPutImage(String objectKey, Bitmap memoryFileName,
                              final ProgressBar mProgress, ImageView mDXView, String action) {

        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        if (memoryFileName == null) {
            Log.w("AsyncPutImage", "bitmapNull");
            return;
        }

        // The Bitmap is encoded to JPEG bytes in memory, so no file is read.
        final PutObjectRequest put = new PutObjectRequest(bucket, objectKey,
                getBitmapByte(memoryFileName));
        // 带上回调参数和自定义变量，上传成功后OSS会根据配置向AppServer发请求
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", path);
                put("callbackBody",
                        "filename=${object}&size=${size}&action=${x:action}");
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("x:action", action);
        put.setCallbackVars(map);

    }

    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality. Closing a ByteArrayOutputStream has no effect,
        // so toByteArray still returns the written bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public interface picResultCallback{
        void getPicData(PutObjectResult type,String locationPath);
    }

}
