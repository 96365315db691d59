package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 创建随访成功: carries no server data.
 */
class WorkCreateFollowBean : BaseCustomViewModel()
