package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 撤销工作计划成功: carries no server data.
 */
class WorkMainCancelPlansBean : BaseCustomViewModel()
