/*
 * Sends the chat requests for a doctor conversation and reports each result through the base
 * class's loadSuccess and loadFail, passing the shared isRefresh value. Three methods GET
 * /doctor/chat/subscribe with query params from the caller, and they parse the reply as different
 * bean types. The other two POST the params as a JSON body. Every request overwrites the single
 * disposable field, and initLoad does nothing, so loading starts only when a caller invokes one of
 * the public methods.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageChatModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }
    /**
     * 初始化加载
     */
    public void onLoadInitData(Map<String,String> params){
        // Caching is off, so each call reaches the server; the reply is parsed as MessageChatBean
        // and cast unchecked to T, so a mismatched T fails only where the value is later used.
        disposable = EasyHttp.get("/doctor/chat/subscribe")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageChatBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessageChatBean data) {
                        loadSuccess(tag,(T)data,isRefresh);
                    }
                });
    }

    /**
     * 加载更多
     */
    public void onLoadMoreHistoryData(Map<String,String> params){
        // This request is the same as the initial load; which page comes back depends only on the
        // params the caller passes.
        disposable = EasyHttp.get("/doctor/chat/subscribe")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageChatBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessageChatBean data) {
                        loadSuccess(tag,(T)data,isRefresh);
                    }
                });
    }

    /**
     * 发送消息
     */
    public void onSendContent(Map<String,String> params){
        // Here the params map is serialized to JSON and sent as the request body rather than as
        // query params.
        disposable = EasyHttp.post("/doctor/chat")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Unlike the other error paths, this one passes on the numeric error code
                        // as text; a code of 500 reaches loadFail as "500".
                        loadFail(tag,String.valueOf(e.getCode()),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, Object data) {
                        // The server's reply is ignored, and a newly built MessageSendChatBean is
                        // reported instead.
                        MessageSendChatBean messageSendChatBean = new MessageSendChatBean();
                        loadSuccess(tag,(T)messageSendChatBean,isRefresh);
                    }
                });
    }

    /**
     * 获取新消息
     */
    public void fetchNewtChat(Map<String,String> params){
        // The same endpoint is parsed here as MessageNewChatBean, so observers of this model get a
        // different type from this call than from the load methods.
        disposable = EasyHttp.get("/doctor/chat/subscribe")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageNewChatBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessageNewChatBean data) {
                        loadSuccess(tag,(T)data,isRefresh);
                    }
                });
    }

    /**
     * 清理消息
     */
    public void onClearReadMsg(Map<String,Object> params){
        // The map takes Object values, so the JSON body can carry fields that are not strings.
        disposable = EasyHttp.post("/doctor/chat/asRead")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    // A success is not passed to loadSuccess, so only failures of this request
                    // reach observers.
                    @Override
                    public void onSuccess(Object tag, Object data) {

                    }
                });
    }



    @Override
    public void cancel() {
        super.cancel();
        // Only the handle from the latest request is cancelled, because every method writes to the
        // same field.
        EasyHttp.cancelSubscription(disposable);
    }
}
