package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 资讯详情. content is HTML; publishTime is epoch milliseconds as a string.
 */
class HomeNewsDetailBean : BaseCustomViewModel() {
    var coverUrl = ""
    var title = ""
    var avatarUrl = ""
    var author = ""
    var position = ""
    var publishTime = ""
    var content = ""
}
