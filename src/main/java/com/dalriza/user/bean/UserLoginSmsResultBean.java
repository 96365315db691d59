package com.dalriza.user.bean;

import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 获取登录验证码结果
 */
public class UserLoginSmsResultBean extends BaseCustomViewModel {
}
