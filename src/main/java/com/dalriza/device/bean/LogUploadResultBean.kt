package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/** Where an uploaded log file is stored. */
class LogUploadResultBean : BaseCustomViewModel() {
    var ecgHttpPath: String = ""
}
