package com.dalriza.user.bean;

import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 体检模式修改结果
 */
public class UpdateMedicalResultBean extends BaseCustomViewModel {
}
