/*
 * Screen callbacks for a sent SMS code, a finished login and request errors.
 */
package com.galnelor.follow.activity.main

import com.dalriza.base.activity.IBaseView

interface FollowRecordView : IBaseView {
    fun requestSmsSendSuccess(msg: String)
    fun requestLoginSucess(msg: String)

    fun requestError(errorMsg : String)
}
