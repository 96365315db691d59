package com.dalriza.user.bean;

import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 登录绑定结果
 */

public class UserLoginBindBean extends BaseCustomViewModel {
}
