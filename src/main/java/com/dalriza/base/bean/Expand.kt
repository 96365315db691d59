package com.dalriza.base.bean

/**
 * @ClassName Expand
 * @Description 分类
 */
class Expand {

    /**
     * ，分割字符串
     */
    var expand = ""
}
