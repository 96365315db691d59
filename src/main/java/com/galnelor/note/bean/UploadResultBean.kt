/*
 * Pairs an uploaded file's remote path with its local path; both are empty until set.
 */
package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UploadResultBean : BaseCustomViewModel() {
    var httpPath: String = ""
    var localPath: String = ""
}
