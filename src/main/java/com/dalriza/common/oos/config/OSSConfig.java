/*
 * Gives the OSS client a credential provider that gets each signature from a server. signContent
 * posts the upload type and the string to sign, and blocks until the server answers. It then
 * returns a value built from the reply in the form the OSS client expects. The last value built is
 * also kept in a static field.
 */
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

    /**
     * Overwritten on each successful signing and shared by every provider this class creates.
     */
    private static String secretContent = "";


    /**
     * 传入类型就行了
     */
    public static OSSCredentialProvider newCustomSignerCredentialProvider(String type) {
        return new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                // The server reads the upload type under doctorUpload and the string to sign under
                // signContent, both sent in one JSON body.
                Map<String, Object> map = new HashMap<>();
                map.put("doctorUpload", type);
                map.put("signContent", content);
                // syncRequest(true) makes execute run the callback before it returns, so
                // the signature is already set when it is returned below.
                final String[] signature = new String[1];
                PostRequest request = EasyHttp.post("https://api.healthcare.example/doctor/upload/policy")
                        .requestBody(RequestBody.create(MediaType.parse("application/json"),
                                JsonUtils.serialize(map)))
                        .cacheKey(this.getClass().getSimpleName())
                        .cacheMode(CacheMode.NO_CACHE)
                        .syncRequest(true);

                request.execute(new SimpleCallBack<SignerCredentialBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Only logs; signature[0] stays null, so the check below throws.
                        Logger.i("获取收取码失败:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(SignerCredentialBean signerCredentialBean) {
                        Logger.i("获取收取码成功");
                        // Builds the value in the OSS form "OSS accessId:sign". For example,
                        // access id A1 and sign xyz give "OSS A1:xyz".
                        signature[0] = "OSS " + signerCredentialBean.getAccessId() + ":" + signerCredentialBean.getSign();
                        secretContent = signature[0];
                    }
                });
                // On failure no signature is returned; the request fails instead.
                if (signature[0] == null) {
                    throw new IllegalStateException("Failed to obtain signature for upload");
                }
                return signature[0];
            }
        };
    }

}
