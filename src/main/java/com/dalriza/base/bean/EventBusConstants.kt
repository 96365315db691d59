package com.dalriza.base.bean

/**
 * @param flag 事件标识，不能与现有的重复
 */
enum class  EventBusConstants(var flag: Int) {

    //随机定义，不能与现有的重复
    /**
     * 扫一扫 物理检查任务
     */
    EVENT_BUS_REFRESH_HANDLER_CODE(17),

    /**
     * 二维码 物理检查任务
     */
    EVENT_BUS_QR_PHYSICAL_EXAM_CODE(18),

    /**
     * 个人首页刷新 健康数据
     */
    EVENT_BUS_REFRESH_RECORD_MAIN_CODE(19),

    /**
     * 登入分步处理
     */
    EVENT_BUS_RE_LOGIN_BY_BD(20),

    /**
     * 切换家庭成员
     */
    EVENT_BUS_MAIN_SWITCH_RECORD(21)
}
