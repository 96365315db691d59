/*
 * Result of a PDF download, holding where the file was saved.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DevicePdfDownloadResultBean : BaseCustomViewModel() {

    /**
     * pdf保存路径
     */
    var savePath: String = ""
}
