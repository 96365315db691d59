/*
 * Carries one mutable string, doctorUserId, empty until assigned.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 居民档案：处方页只读取签约医生
 */
class RecordPersonalFileBean : BaseCustomViewModel() {
    var doctorUserId: String = ""
}
