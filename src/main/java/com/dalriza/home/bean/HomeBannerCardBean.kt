package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 首页banner: the pictures of the top banner, in the order the server gives them.
 */
class HomeBannerCardBean : BaseCustomViewModel() {
    var elements: List<Element> = emptyList()

    class Element {
        var imageUrl = ""
    }
}
