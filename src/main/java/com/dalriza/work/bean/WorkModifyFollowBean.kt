/*
 * Declares a bean type that adds no fields to its base class.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

class WorkModifyFollowBean : BaseCustomViewModel() {
}
