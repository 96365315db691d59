package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 创建监测记录 数据模型 选择模式
 */
class DeviceCreateInspectRecodeBean @JvmOverloads constructor(
        /**
         * isStar 右边的文字是否为*
         */
        var isStar: Boolean = false,
        /**
         * 中间的title  isStar==false存在且生效
         */
    var itemTile: String = "",
        /**
         *右边的文字  提示
         */
    var rightHintText: String = "",
        /**
         * itemType
         */
    var itemType: Int = 0,
    /**
     * rightTitleText  存在且生效
     */
    var rightTitleText: String = ""
) : BaseCustomViewModel() {
    /**
     * Holds the value the user entered for this item. It is not a constructor parameter, so it
     * starts empty and is set afterwards.
     */
    var inputVaule=""
}
