/*
 * Pairs a required scheme string with a required content string; equals, hashCode and copy come
 * from the data class.
 */
package com.dalriza.base.bean

data class PushExtraBean (
    var scheme:String,
    var content:String
)
