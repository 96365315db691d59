/*
 * Holds two overall totals and a mutable list of per-type entries, each carrying equivalent, sum
 * and finish counts and a kpiType string, all starting at 0 or empty.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserKpiBean : BaseCustomViewModel() {
    //已完成的当量
    var kpiEquivalentSum: Int = 0
    //完成的任务总量
    var kpiFinishCount: Int = 0
    var doctorKpiVOList: MutableList<DoctorKpiVOList> = mutableListOf()

    class DoctorKpiVOList : BaseCustomViewModel() {
        var equivalent: Int = 0
        var equivalentSum: Int = 0
        var finishCount: Int = 0
        var kpiType: String = ""
    }
}
