package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * One page of 首页资讯. Times are epoch milliseconds as strings.
 */
class HomeNewsBean : BaseCustomViewModel() {
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    var elements: List<NewsElementBean> = emptyList()

    /**
     * type is LONG_TEXT (content is the article) or URL (content is the page address).
     */
    class NewsElementBean : BaseCustomViewModel() {
        var id = ""
        var type = ""
        var title = ""
        var content = ""
        var coverUrl = ""
        var publishTime = ""
    }
}
