package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 创建工作计划成功: carries no server data.
 */
class WorkCreatePlansBean : BaseCustomViewModel()
