/*
 * Asks the server whether a newer app version exists and reports the answer through the inherited
 * load callbacks. fetchUpdateVersion sends the installed version code, plus fixed device and app
 * types, as GET parameters and keeps the returned subscription. cancel later stops that
 * subscription after the base cancel has run. Success hands the parsed bean to loadSuccess, and
 * failure hands the error message to loadFail.
 */
package com.dalriza.main.mvvmmodel;

import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.AppUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MainModel<T> extends BaseModel<T> {

    private Disposable disposable;



    /**
     * 初始化加载
     */
    @Override
    protected void initLoad() {}

    public void fetchUpdateVersion(){

        Map<String, String> maps = new HashMap<>();
        // The installed version code goes out as its decimal string; deviceType and AppType carry
        // the same values on every call.
        maps.put("versionCode", String.valueOf(AppUtils.getVersionCode()));
        maps.put("deviceType", "ANDROID");
        maps.put("AppType", "DOCTOR");
            // The field holds only the latest request's handle, so calling this twice overwrites
            // it and cancel reaches only the second request.
            disposable = EasyHttp.get("/public/update/check")
                    .params(maps)
                    .cacheKey(this.getClass().getSimpleName())
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<BaseAppVersionBean>() {
                        @Override
                        public void onError(Object tag, ApiException e) {
                            loadFail(tag, e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object o, BaseAppVersionBean o2) {
                            // T erases to Object, so this cast is not checked at runtime and the
                            // bean passes through unchanged.
                            loadSuccess(o,(T)o2);
                        }
                    });
    }



    @Override
    public void cancel() {
        super.cancel();
        // Runs after the base cancel and stops the subscription last stored by fetchUpdateVersion.
        EasyHttp.cancelSubscription(disposable);
    }

}
