/*
 * Holds a mutable list of strings as the data for a custom view model.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordPersonFileRecipeBean : BaseCustomViewModel() {

    var elements = mutableListOf<String>()

}
