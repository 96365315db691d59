/*
 * Holds one guide banner page's data: image resource id, optional URL and description texts.
 */
package com.dalriza.main.bean

class GuideBean {

    /**
     * 轮播图的url
     */
    var imgUrl : String ?= null

    var imageRes : Int = 0
        set(value) {
            field = value
        }

    var imageDescription : String ?= ""
    var imageDescriptionDetail : String ?= ""

}
