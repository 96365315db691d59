/*
 * Connects the login screen to FollowRecordModel. initModel creates the model and registers this
 * object as its listener, so it must run before sendSms or login. sendSms starts a countdown label
 * and requests a code, and login forwards its params. Results come back through onLoadFinish and
 * onLoadFail, which switch on the request type; failures reach the view through requestError.
 * detachUi unregisters the listener and stops the countdown.
 */
package com.galnelor.follow.activity.main

import android.os.CountDownTimer
import com.dalriza.base.model.BaseExtensionModel
import com.dalriza.base.model.IExtensionModelListener
import com.dalriza.base.utils.LogUtil
import com.dalriza.base.viewmodel.MvmBaseViewModel

class FollowRecordViewModel : MvmBaseViewModel<FollowRecordView, FollowRecordModel<String>>(),
    IExtensionModelListener<String>{
    public val phoneNum = ""
    public var verifyCode = ""
    public var timeRemain = "获取验证码"
    public var totalTime:Long = 60000
    public val intervalTime:Long = 1000
    /**
     * The timer is built once with the values present at construction, so later changes to
     * totalTime do not affect it. For example, a tick with 59000 ms left sets the label to "59s".
     */
    private var timer = object :CountDownTimer(totalTime,intervalTime){
        override fun onFinish() {
            timeRemain = "获取验证码"
        }

        override fun onTick(expireTime:Long) {
            timeRemain = (expireTime/1000).toString() + "s"
        }

    }
    override fun detachUi() {
        // Unregistering stops callbacks from reaching a detached screen.
        if (model != null) {
            model.unRegister(this)
        }
        timer.cancel()
    }


    override fun initModel() {
        model = FollowRecordModel()
        model.register(this)
        model.getCacheDataAndLoad()
    }

    public fun sendSms(params: Map<String, String>){
        // The countdown starts before the request, so it keeps running even if sending fails.
        timer.start()
        model.sendVerifyCode(params)
    }

    public fun login(params:Map<String, String>){
        LogUtil.i("点击登录")
        model.login(params)
    }


    override fun onLoadFinish(model: BaseExtensionModel<*>?, type: Int, data: String?) {
        when (type) {

            FollowRecordModel.REQUEST_LOGIN_TYPE -> {

            }
            FollowRecordModel.REQEUEST_SEND_TYPE -> {
                LogUtil.i("发送短信成功")
            }
        }
    }

    override fun onLoadFail(model: BaseExtensionModel<*>?, type: Int, prompt: String?) {
        when (type) {

            FollowRecordModel.REQUEST_LOGIN_TYPE -> {
                // A null prompt is passed on as an empty string.
                pageView?.requestError(prompt ?: "")
            }
            FollowRecordModel.REQEUEST_SEND_TYPE -> {
                pageView?.requestError(prompt ?: "")
            }
        }
    }


}
