package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-胰岛素用量（晚上）
 */
class FollowDiabetesInsulinDosageNightItemBean(
    var isShowStar: Boolean = false,
    var title: String = "胰岛素用量（晚上）",
    var editText: String = "",
    var hintText: String = "\u03bc",
) : BaseCustomViewModel()
