package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/** 退出登录结果 */
class DeviceLoginOutBean : BaseCustomViewModel()
