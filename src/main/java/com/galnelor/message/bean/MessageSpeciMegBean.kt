/*
 * Models one page of patient message entries, shaped like MessagePushMsgBean: an elements list,
 * paging counters and an Expand wrapper.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

//患者
class MessageSpeciMegBean : BaseCustomViewModel(){
    var elements:MutableList<MsgElementBean> = mutableListOf()
    var page : Int=0
    var pageSize:Int=0
    var totalPage:Int=0
    var totalSize: Int = 0
    var expand: Expand=Expand()

    /**
     * A separate type from MessagePushMsgBean.MsgElementBean despite the shared name.
     */
    class MsgElementBean : BaseCustomViewModel() {
        var createTime: String=""
        var diabetesStatus:String=""
        var highBloodStatus:String=""
        var leaveContent:String=""
        var patientAvatarUrl:String=""
        var patientUserName:String=""
        var patientUserId:String=""
        // Unread count for this one entry, zero by default and kept apart from the outer totals.
        var unReadCount: Int = 0
        var id:String=""
    }


    class Expand{
       var expand:Int=0
    }
}
