/*
 * Lists music from /doctor/music/list and downloads a chosen file, reporting both through the base
 * model. fetchMusicList is a paged query whose result carries isRefresh. fetchMusicDown reports
 * every download stage as a UserMusicProgressBean through loadSuccess, using state 0 for start, 1
 * for progress, 2 for completion and 3 for failure, so the observer follows a download from one
 * stream of beans. Both requests share the subscription that cancel() disposes.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.user.bean.UserMusicProgressBean;
import com.dalriza.user.bean.UserRingBellBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserRingBellModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    public void fetchMusicList(Map<String, String> params) {
        GetRequest getRequest = EasyHttp.get("/doctor/music/list")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        getRequest.params(params);
        disposable = getRequest.execute(new SimpleCallBack<UserRingBellBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, UserRingBellBean result) {
                loadSuccess(object, (T) result, isRefresh);
            }
        });
    }


    public void fetchMusicDown(String url, String filename, String filePath) {
        // The file is written under filePath with the name filename. Every callback below goes to
        // the two-argument loadSuccess, without isRefresh.
        disposable = EasyHttp.downLoad(null, url)
                .cacheMode(CacheMode.NO_CACHE)
                .syncRequest(false) //异步请求
                .saveName(filename)
                .savePath(filePath)
                .execute(new DownloadProgressCallBack<Object>() {
                    @Override
                    public void onStart(Object o) {
                        Logger.i("onStart-开始下载");
                        UserMusicProgressBean downLoadBean = new UserMusicProgressBean();
                        downLoadBean.setState(0);
                        downLoadBean.setHint( "开始下载");
                        loadSuccess(o, (T) downLoadBean);
                    }

                    @Override
                    public void onError(Object o, ApiException e) {
                        Logger.i("onError-下载错误");
                        UserMusicProgressBean downLoadBean = new UserMusicProgressBean();
                        downLoadBean.setState(3);
                        downLoadBean.setHint("下载失败");
                        // Failure goes through loadSuccess, not loadFail, so observers must check
                        // for state 3 rather than wait for an error callback.
                        loadSuccess(o, (T) downLoadBean);
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Computes the percentage of bytes received. For example, 512 of 2048
                        // bytes gives 25.0, which the hint shows with two decimals as 25.00.
                        double progress = (double) bytesRead / contentLength * 100;
                        UserMusicProgressBean downLoadBean = new UserMusicProgressBean();
                        downLoadBean.setState(1);
                        // When the total size is not positive, no percentage is shown and a fixed
                        // in-progress hint is used instead.
                        downLoadBean.setHint(contentLength > 0 ? "下载" + String.format("%.2f", progress) + "%" : "下载中");
                        Logger.i("下载:" + downLoadBean.getHint());
                        // Progress and completion pass null as the first argument, where start and
                        // error pass the request object.
                        loadSuccess(null, (T) downLoadBean);
                    }

                    @Override
                    public void onComplete(String path) {
                        Logger.i("onComplete-" + path);
                        UserMusicProgressBean downLoadBean = new UserMusicProgressBean();
                        downLoadBean.setHint("下载完成");
                        downLoadBean.setState(2);
                        loadSuccess(null, (T) downLoadBean);
                    }
                });
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
