/*
 * Models one page of warning messages: paging counters, an expand value and a list of message
 * elements, each with a nested content that has its own scheme and text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 异常预警 bean
 */
class RecordAbnormalWarningBean : BaseCustomViewModel() {
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand = Expand()
    var elements: MutableList<MsgElementBean> = mutableListOf()

    /**
     * One message, where scheme sits beside content.scheme, so a jump address may be found in
     * either place.
     */
    class MsgElementBean : BaseCustomViewModel() {
        var id = "" // id
        var content = ContentBean()
        var scheme = "" // 跳转地址
        var title = "" // 标题
        var count = 0
        var createTime = "" // 时间
        var fromUserName = ""
        var fromAvatarUrl = "" // 头像
        var userName = "" // 姓名
        var isRead = false
        var remindClassify = "" // 消息分类
        var page = 0 // 当前页数
        var pageSize = 0 // 每页数量
        var userId = ""
    }

    class Expand {
        var expand: Int = 0
    }

    class ContentBean {
        var scheme = "" // 跳转地址
        var content = "" // 内容
    }
}
