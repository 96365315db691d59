/*
 * Holds the editable state of the weight row; editText keeps the typed value as a string, paired
 * with unit, which defaults to kg.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowWeightItemBean(var isShowStar: Boolean = true,//是否显示必填
                           var title: String = "本次体重",//标题
                           var editText: String = "",//输入文本信息
                           var unit: String = "kg",//单位
) : BaseCustomViewModel() {

}
