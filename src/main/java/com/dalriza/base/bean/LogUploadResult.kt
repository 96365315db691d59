/*
 * Declares no members; all of its state comes from BaseCustomViewModel.
 */
package com.dalriza.base.bean

class LogUploadResult : BaseCustomViewModel() {
}
