package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访糖尿病-胰岛素用量（早上）
 */
class FollowDiabetesInsulinDosageMorningItemBean(
    var isShowStar: Boolean = false,
    var title: String = "胰岛素用量（早上）",
    var editText: String = "",
    var hintText: String = "\u03bc",
) : BaseCustomViewModel()
