/*
 * Four strings, each starting empty rather than null, with no logic.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 个人档案头部：姓名、身份证、手机与头像。
 */
class RecordPersonFileHeadInfoBean : BaseCustomViewModel() {
    var name: String = ""
    var idCard: String = ""
    var phone: String = ""
    var avatarUrl: String = ""
}
