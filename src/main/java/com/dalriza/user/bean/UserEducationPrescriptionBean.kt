/*
 * Page wrapper: four integer counters start at zero, and elements holds that page's
 * BaseEducationPrescriptionBean records, initially empty.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 健康教育处方列表（分页）
 */
class UserEducationPrescriptionBean : BaseCustomViewModel() {
    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: MutableList<BaseEducationPrescriptionBean> = mutableListOf()
}
