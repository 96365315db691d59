package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The count row of the notes list.
 */
class NoteTitleProviderBean : BaseCustomViewModel() {
    var count: Int = 0
}
