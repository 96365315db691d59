/*
 * Holds sign, key and accessId as mutable strings, each empty by default.
 */
package com.dalriza.base.bean

class SignerCredentialBean {
    var sign: String = ""
    var key: String = ""
    var accessId: String = ""
}
