/*
 * Wraps a plain list of strings, empty until it is set.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordPersonFileFootFunsBean : BaseCustomViewModel() {
    var elements: List<String> = arrayListOf()
}
