package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 首页计划功能: the entries of the function grid.
 */
class HomeWorkFunctionBean : BaseCustomViewModel() {
    var items: List<PlansFunctionItem> = emptyList()

    class PlansFunctionItem {
        var funImg = 0
        var funChatCount = 0
        var funTitle = ""
        var funDescribe = ""
    }
}
