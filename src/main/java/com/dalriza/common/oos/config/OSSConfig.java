package com.dalriza.common.oos.config;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.dalriza.base.bean.SignerCredentialBean;
import com.dalriza.base.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OSSConfig {

    private static String secretContent = "";


    /**
     * 传入类型就行了
     */
    public static OSSCredentialProvider newCustomSignerCredentialProvider(String type) {
        // The signature comes from the server: each call posts the upload type and the content to
        // sign, and receives an access id and a signature.
        return new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("doctorUpload", type);
                map.put("signContent", content);
                // syncRequest(true) makes execute run the callback before it returns, so
                // secretContent is already updated when it is returned below.
                PostRequest request = EasyHttp.post("https://api.healthcare.example/doctor/upload/policy")
                        .requestBody(RequestBody.create(MediaType.parse("application/json"),
                                JsonUtils.serialize(map)))
                        .cacheKey(this.getClass().getSimpleName())
                        .cacheMode(CacheMode.NO_CACHE)
                        .syncRequest(true);

                request.execute(new SimpleCallBack<SignerCredentialBean>() {

                    @Override
                    public void onError(ApiException e) {
                        Logger.i("获取收取码失败:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(SignerCredentialBean signerCredentialBean) {
                        Logger.i("获取收取码成功");
                        secretContent = "OSS " + signerCredentialBean.getAccessId() + ":" + signerCredentialBean.getSign();
                    }
                });
                // On failure this returns the last successful signature, or an empty string if
                // none has succeeded yet. secretContent is static, so all providers share it.
                return secretContent;
            }
        };
    }

}
