/*
 * Holds one row's mutable display values: a star flag that starts off, an empty title, and hint
 * text that defaults to 请输入.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddressAddChoiceAddressItemBean(var isShowStar: Boolean = false,
                                          var title: String = "",
                                          var hintText: String = "请输入"): BaseCustomViewModel()
