/*
 * Holds a star flag, title and hint for one row, with the star off and both texts empty by
 * default.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddressAddHasTitleEditItemBean(var isShowStar: Boolean = false,
                                         var title: String = "",
                                         var hintText: String = "") : BaseCustomViewModel()
