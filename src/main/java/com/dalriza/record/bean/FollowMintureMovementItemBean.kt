package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 运动分钟/次
 */
class FollowMintureMovementItemBean(
    var isShowStar: Boolean = true,  //是否显示*号
    var title: String = "运动分钟/次",  //标题
    var editText: String = "", //编辑框内容
    var unit: String = "分钟" //单位
) : BaseCustomViewModel()
