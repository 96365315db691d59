/*
 * Two mutable strings, both empty until set; unlike the other beans here, it extends no base
 * class.
 */
package com.dalriza.user.bean

/**
 * 关于我们的一行：标题与右侧提示
 */
class UserAboutItemBean {
    var itemTitle: String = ""
    var itemTitleHint: String = ""
}
