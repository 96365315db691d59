/*
 * Uploads local files to an OSS bucket and reports results through OnUploadListener. The
 * constructor builds a client whose custom signer sends each request's content to the app server
 * in a blocking POST. The signer stores the returned credential in mAccessSecret and returns that
 * field. upload picks the object key from mAliUpType, then starts an asynchronous put. On success
 * it builds the remote URL from the endpoint and the object key.
 */
package com.dalriza.common.oos.config;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.SignerCredentialBean;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.StringAppUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OssManager {


    //上传文件名
    private String mOosUpFileName = "";

    //Oos上传配置
    private BaseOosUploadBean mOosBean;

    // 签名认证
    private String mAccessSecret = "";

    //oos管理器
    private final OSS mOssManager;

    //上传类型
    public AliUpType mAliUpType;

    /**
     * Must be non-null, because the signer callbacks and the upload callbacks call it without a
     * check.
     */
    private OnUploadListener mListener;

    //请求超时的时长
    private int requestTimeout = 10000;

    /**
     * 构造函数，创建一个oos上传管理器，该管理器可进行文件的上传
     *
     * @param mOosBean oos上传的基本配置
     * @param upType   上传到oos上的地址类型
     * @param listener 上传结果回调
     */
    public OssManager(BaseOosUploadBean mOosBean, AliUpType upType, OnUploadListener listener) {

        this.mOosBean = mOosBean;
        this.mAliUpType = upType;
        this.mListener = listener;


        //签名授权
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Relative: the HTTP client's base URL, the server the app talks to.
                final String url = "/doctor/upload/policy";
                Map<String, String> map = new HashMap<>();
                map.put("doctorUpload", upType.getType());
                map.put("signContent", content);
                String json = JsonUtils.serialize(map);
                PostRequest request = EasyHttp.post(url);
                request.requestBody(RequestBody.create(MediaType.parse("application/json"), json));
                // Made synchronous because signContent must return the signature from this same
                // call, and it reads mAccessSecret right after execute.
                request.cacheMode(CacheMode.NO_CACHE).syncRequest(true);
                request.execute(new SimpleCallBack<SignerCredentialBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only tells the listener; mAccessSecret is not changed here.
                        mListener.onFailure("签名认证失败");
                    }

                    @Override
                    public void onSuccess(Object tag, SignerCredentialBean resultBaseBean) {
                        Logger.i("获取收取码成功:" + resultBaseBean.toString());
                        // Builds the authorization value as "OSS " + accessId + ":" + sign; for
                        // example, id abc and sign xyz give "OSS abc:xyz".
                        mAccessSecret = "OSS " + resultBaseBean.getAccessId() + ":" + resultBaseBean.getSign();
                    }
                });
                return mAccessSecret;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(requestTimeout);//连接超时时间
        conf.setSocketTimeout(requestTimeout);// Socket超时时间
        conf.setMaxErrorRetry(1);// 失败后最大重试次数
        // Only one request runs at a time, so signing calls that share mAccessSecret do not
        // overlap.
        conf.setMaxConcurrentRequest(1);// 最大并发请求数
        // The endpoint from the upload config is reused in upload to build the remote URL.
        mOssManager = new OSSClient(BaseApplication.getInstance(), mOosBean.getEndPoint(),
                credentialProvider, conf);
    }

    /**
     * 上传文件
     *
     * @param localFilePath 上传本地地址
     */
    public void upload(String localFilePath) {
        File file = new File(localFilePath);
        // A missing file returns silently, and neither listener callback fires.
        if (!file.exists()) {
            return;
        }
        // ECG files keep their file name plus a random part, log files get a time stamp, and every
        // other type gets a generated name.
        if (mAliUpType == AliUpType.ECG_DATA) {
            mOosUpFileName = subEcgFileName(localFilePath);
        } else if (mAliUpType == AliUpType.LOG) {
            mOosUpFileName = subLogFileName(localFilePath);
        } else {
            mOosUpFileName = createUploadFileName();
        }

        PutObjectRequest putObjectRequest = new PutObjectRequest(mOosBean.getBucketName(),
                mOosUpFileName, localFilePath);
        //异步上传
        mOssManager.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //判断是否有http，若无则添加
                String endPoint = mOosBean.getEndPoint();
                String opath;
                if (!endPoint.startsWith("http")) {
                    opath = "https://" + mOosBean.getEndPoint() + "/" + request.getObjectKey();
                } else {
                    opath = mOosBean.getEndPoint() + "/" + request.getObjectKey();
                }
                Logger.i("本地文件路径:" + localFilePath + "--阿里云路径:" + opath);
                mListener.onSuccess(localFilePath, opath);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 客户端异常时服务异常为空
                String message = serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : null;
                // Uses the service error message if present, else the client one. If both are
                // absent, the text "null" is appended.
                mListener.onFailure("上传失败:" + message);
            }
        });
    }


    /**
     * 自定义上传至服务器的oos路径，保证各个平台无重复文件名
     *
     * @return
     */
    private String createUploadFileName() {

        // The key is the config key + "android" + 8 random characters + current milliseconds +
        // ".png". The random part separates uploads made in the same millisecond.
        return mAliUpType == AliUpType.NOTE ?
                mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png" :
                mAliUpType == AliUpType.AVATAR ?
                        mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png" :
                        mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png";
    }

    /**
     * 获取心电数据上传Oos路径
     *
     * @param localPahth
     * @return
     */
    public String subEcgFileName(String localPahth) {
        String oosPath = localPahth;
        // Takes the text after the last '/', or the whole string if there is none; for example,
        // /data/a.ecg gives a.ecg, which becomes a + 6 random characters + .ecg. String.replace
        // acts on every occurrence. The ".z" test runs first.
        String tailPath = oosPath.substring(oosPath.lastIndexOf("/") + 1, oosPath.length());
        if (tailPath.contains(".z")) {
            tailPath = tailPath.replace(".z", StringAppUtils.getRandomString(6) + ".z");
        } else if (tailPath.contains(".ecg")) {
            tailPath = tailPath.replace(".ecg", StringAppUtils.getRandomString(6) + ".ecg");
        }

        return mOosBean.getKey() + tailPath;
    }

    /**
     * 获取日志上传的Oos路径
     *
     * @param localPath
     * @return
     */
    public String subLogFileName(String localPath) {
        File file = new File(localPath);
        String path = "";
        // Only names containing ".log" get the time stamp. Otherwise path stays empty and the key
        // is the config key alone. The pattern MM/dd HH:mm:ss puts a slash and spaces into the
        // key.
        if (file.getName().contains(".log")) {
            path = file.getName().replace(".log", DynamicTimeFormat.ConverToDate(System.currentTimeMillis(), "MM/dd HH:mm:ss") + ".log");
        }

        return mOosBean.getKey() + path;
    }


    /**
     * 回调接口
     */
    public interface OnUploadListener {

        /**
         * 上传成功
         *
         * @param localPath 本地地址
         * @param remotePath     oos存储地址
         */
        void onSuccess(String localPath, String remotePath);

        /**
         * 上传失败 onFailure
         * @param errorMessage
         */
        void onFailure(String errorMessage);

        /**
         * 上传进度
         * @param progress 进度百分比
         * @param currentSize 当前大小
         * @param totalSize 总大小
         */
        void onProgress(int progress, long currentSize, long totalSize);
    }
}
