package com.dalriza.user.bean;

import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 退出登录结果
 */
public class UserLoginOutBean extends BaseCustomViewModel {
}
