/*
 * Backs the main work-plan screen with two requests that report through the paging base class,
 * each passing its isRefresh flag. onLoadCalendarFilter fetches the task list from /doctor/task
 * with the filter params. requestCancelPlans posts to the cancel endpoint of the task whose id is
 * in params. Each request keeps its own disposable, and cancel stops both.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.work.bean.WorkMainCancelPlansBean;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description: 定义工作计划Model数据处理类
 */
public class WorkMainModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable cancelDisposable;

    /**
     * method desc:初始化数据获取方法
     *
     */
    @Override
    protected void initLoad() {

    }

    /**
     * method desc:日历筛选备注数据更新，分页加载方法
     *
     * @param params 查询参数，访问URL的参数信息
     */
    public void onLoadCalendarFilter(Map<String,String> params){
        // The cache key is the class's simple name, so every filter shares one key whatever the
        // params; no cache mode is set here, so the library's default applies.
        disposable = EasyHttp.get("/doctor/task")
                .cacheKey(this.getClass().getSimpleName())
                .params(params)
                .execute(new SimpleCallBack<WorkMainPlansBean>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                            loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag,WorkMainPlansBean responseBean) {
                            loadSuccess(tag,(T)responseBean,isRefresh);
                    }
                });
    }

    public void onLoadMore(Map<String,String> params) {

    }

    public void requestCancelPlans(Map<String,String> params){
        String serializeMap = JsonUtils.serialize(params);
        // The task id for the path comes from params, and the same map is sent both as the JSON
        // body and as request params.
        cancelDisposable = EasyHttp.post("/doctor/task/"+params.get("id")+"/cancel")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),serializeMap))
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                        // Errors are the only path to loadFail here; a non-OK code is handled in
                        // onSuccess and calls neither loadFail nor loadSuccess.
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag,ApiResult apiResult) {
                        // Only the code "OK" reaches loadSuccess. Any other code shows the
                        // server's message, and the list stays as it is.
                        if(apiResult.getCode().equals("OK")){
                            // A new empty WorkMainCancelPlansBean marks the cancellation; the
                            // response itself is not passed on.
                            loadSuccess(tag,(T)new WorkMainCancelPlansBean(),isRefresh);
                        } else {
                            ToastUtil.showToast(apiResult.getMsg());
                        }

                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(cancelDisposable);
    }
}
