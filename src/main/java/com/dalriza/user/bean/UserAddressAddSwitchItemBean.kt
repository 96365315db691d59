/*
 * Holds a star flag, title and hint for one row; the hint defaults to 请输入 and the star is off.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddressAddSwitchItemBean(var isShowStar: Boolean = false,
                                   var title: String = "",
                                   var hintText: String = "请输入"): BaseCustomViewModel()
