package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 运动次/周
 */
class FollowWeekMovementItemBean(
    var isShowStar: Boolean = true,  //是否显示*号
    var title: String = "运动次/周",  //标题
    var editText: String = "", //编辑框内容
    var unit: String = "次" //单位
) : BaseCustomViewModel()
