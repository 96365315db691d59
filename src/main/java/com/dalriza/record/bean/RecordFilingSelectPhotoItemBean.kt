/*
 * Row state carrying a title, hintText, editText and avatorUrl; the last two start empty, so
 * callers fill them after construction or through named arguments.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingSelectPhotoItemBean(var isShowStar: Boolean = false,
                                      var title: String = "照片",
                                      var hintText: String = "请选择",
                                      var editText: String = "",
                                      var avatorUrl: String = "",
) : BaseCustomViewModel()
