/*
 * Holds only the mode value reported after a follow-up save.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 保存随访的结果：mode 0 为新增，1 为修改
 */
class FollowCreateFollowRecordBean : BaseCustomViewModel() {
    var mode: Int = 0
}
