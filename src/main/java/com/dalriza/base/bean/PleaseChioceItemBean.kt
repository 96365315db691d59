/*
 * Holds a header title, chosen content and hint content, each an empty string unless passed to the
 * constructor.
 */
package com.dalriza.base.bean

class PleaseChioceItemBean(
        var headerTitle: String = "",
        var choiceContent: String = "",
        var hintChoiceContent: String = ""
) : BaseCustomViewModel(){

}
