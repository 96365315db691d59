/*
 * Holds upload signing parameters (access id, endpoint, bucket, key, policy, signature, expiry) as
 * Strings defaulting to empty.
 */
package com.dalriza.base.bean

class BaseOosUploadBean : BaseCustomViewModel() {
    var uploadType: String = ""
    var accessId: String = ""
    var endPoint: String = ""
    var expiredAt: String = ""
    var key: String = ""
    var policy: String = ""
    var signature: String = ""
    var bucketName: String = ""
}
