/*
 * Pairs a reason text with a mutable selection flag that starts false.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserComplaintBean(var reason: String = "",
                        var isSelect: Boolean = false): BaseCustomViewModel()
