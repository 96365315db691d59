package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The title row above the news cards.
 */
class HomeNewsTitleBean : BaseCustomViewModel() {
    var newsTitle = ""
}
