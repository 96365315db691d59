/*
 * Carries the userId returned after a simple archive build.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordBuildSimpleResultBean : BaseCustomViewModel() {
    var userId: String = ""
}
