/*
 * Issues a GET to the third-party equipment result endpoint for one report number and user,
 * expecting the body to parse as an EcgParseReportBean.
 */
package com.dalriza.device.utils;

import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.device.bean.EcgParseReportBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class SkipToEcgDetailUtil {

    private CommonSetupWidget mParseTipDailog;

    /**
     * Both arguments are sent as request parameters. NO_CACHE makes each call go to the network
     * instead of being served from a stored response.
     */
    public static void skipToEcg(String reportNo,String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("reportNo", reportNo);
        hashMap.put("userId",userId);
        EasyHttp.get("/patient/equipment/third/result").params(hashMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<EcgParseReportBean>() {
                    @Override
                    public void onError(Object o, ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o, EcgParseReportBean s) {
                    }
                });
    }
}
