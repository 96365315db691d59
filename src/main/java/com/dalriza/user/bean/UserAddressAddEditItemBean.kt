/*
 * Holds a star flag, title and hint for one row; here the hint defaults to 请选择 instead of 请输入.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddressAddEditItemBean(var isShowStar: Boolean = false,
                                 var title: String = "",
                                 var hintText: String = "请选择"): BaseCustomViewModel()
