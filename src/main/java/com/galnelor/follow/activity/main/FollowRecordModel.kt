/*
 * Sends two POST requests through EasyHttp, a phone login and an SMS verification-code request,
 * and reports each result through the base model's loadSuccess or loadFail. Each report is tagged
 * with a request-type constant so that one listener can tell the two requests apart. Responses
 * arrive as raw strings and are cast to T. Each call stores its subscription in disposable.
 */
package com.galnelor.follow.activity.main

import com.dalriza.base.model.BaseExtensionModel
import com.dalriza.base.utils.JsonUtils
import com.dalriza.base.utils.LogUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import io.reactivex.disposables.Disposable

class FollowRecordModel<T> : BaseExtensionModel<T>() {
    /**
     * Holds only the latest request's subscription, because each call overwrites it. Reading it
     * before any request has run throws UninitializedPropertyAccessException.
     */
    public lateinit var disposable: Disposable
    var url = "/public/sms/send"
    var loginUrl = "/public/login/phone"
    /**
     * Listeners switch on these values (login is 0, send is 1), so the two must stay distinct.
     */
    companion object{
        public var REQUEST_LOGIN_TYPE = 0
        public var REQEUEST_SEND_TYPE = 1
    }
    fun login(params:Map<String,String>){
        // The form params are posted to loginUrl. The cache key is the class's simple name, the
        // same key that sendVerifyCode uses.
        disposable = EasyHttp.post(loginUrl)
                .params(params)
                .cacheKey(this.javaClass.simpleName)
                .syncRequest(false)
                .execute(object : SimpleCallBack<String>() {
                override fun onError(userData: Any?, e: ApiException) {
                    LogUtil.i("登录异常")
                    loadFail(REQUEST_LOGIN_TYPE, e.message)
                }

                override fun onSuccess(userData: Any?, result: String?) {
                    LogUtil.i("登录成功")
                    // The unchecked cast matches only when T is String, as it is in
                    // FollowRecordViewModel.
                    loadSuccess(REQUEST_LOGIN_TYPE, result as T)
                }

            })
    }


    fun sendVerifyCode(params: Map<String, String>){
        disposable = EasyHttp.post(url)
            .upJson(JsonUtils.serialize(params))
            .params(params)
            .cacheKey(this.javaClass.simpleName)
            .syncRequest(false)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(userData:Any?, e: ApiException) {
                    // When the exception has no message, no failure is reported and the listener
                    // is never told.
                    if (e.message != null) {
                        loadFail(REQEUEST_SEND_TYPE, e.message)
                    }
                }

                override fun onSuccess(userData:Any?,result: String?) {
                    loadSuccess(REQEUEST_SEND_TYPE, result as T)
                }

            })
    }

    /**
     * Nothing loads here; requests start only from login or sendVerifyCode.
     */
    override fun initLoad() {

    }



}
