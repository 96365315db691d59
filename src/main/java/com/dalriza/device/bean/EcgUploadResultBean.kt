package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/** Where an uploaded recording is stored. */
class EcgUploadResultBean : BaseCustomViewModel() {
    var ecgHttpPath: String = ""
}
