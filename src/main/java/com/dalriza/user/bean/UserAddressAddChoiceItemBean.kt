/*
 * Holds one row's mutable values with the same defaults: star off, empty title, hint 请输入.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddressAddChoiceItemBean(var isShowStar: Boolean = false,
                                   var title: String = "",
                                   var hintText: String = "请输入"): BaseCustomViewModel()
