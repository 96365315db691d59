/*
 * Empty result type that adds no fields to BaseCustomViewModel.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordModifySimpleResultBean : BaseCustomViewModel()
