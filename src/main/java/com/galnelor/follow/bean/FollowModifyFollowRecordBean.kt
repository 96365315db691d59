package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 修改随访成功的标记
 */
class FollowModifyFollowRecordBean : BaseCustomViewModel()
