/*
 * Holds the list state for one scanned device. It covers identity (mac, deviceSn), patient,
 * hospital and avatar details, an expand flag, a position index and a connectability flag. It also
 * carries a sync status that starts at BLUETOOTH_FIND.
 */
package com.dalriza.device.bean

class DevBean {
    /**
     * mac地址
     */
    var mac: String? = null

    /**
     * 设备Sn
     */
    var deviceSn: String = ""

    /**
     * 患者账户id
     */
    var patientUserId: String = ""

    /**
     * 名称
     */
    var name: String = ""

    /**
     * 设备状态
     */
    var deviceStatus: String = ""

    var ecgStartTime: String = ""
    var avatarUrl: String = ""

    /**
     * New instances start at BLUETOOTH_FIND, the first status in the enum below.
     */
    var syncStatus = SyncStatus.BLUETOOTH_FIND

    var isExpand: Boolean = false

    var hospitalName: String = ""

    var index = 0
    var canConnect = false

    enum class SyncStatus {
        /**
         * 扫描到蓝牙
         */
        BLUETOOTH_FIND,

        /**
         * 获取到deviceSn之后，开始获取相关的设备信息及 之前拿到的deviceSn 都是空的
         */
        FETCHING,

        /**
         * 获取到 deviceSn， 设备空闲可以用
         */
        FETCH_IDLE,

        /**
         * 获取到 deviceSn， 设备已被使用
         */
        FETCH_USED,

        CLICK_SELECT;
    }
}
