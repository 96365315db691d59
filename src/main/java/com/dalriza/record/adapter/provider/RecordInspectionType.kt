/*
 * Defines six int item-type constants for the inspection page, numbered 0 to 5: head, blood
 * pressure, blood glucose, heart rate, recipe and function choice.
 */
package com.dalriza.record.adapter.provider

interface RecordInspectionType {

    /**
     * Constants in the companion object are read as RecordInspectionType.NAME, with no instance
     * needed.
     */
    companion object {

        /**
         * 检查页item头部
         */
        const val DEVICE_INSPEICTION_HEAD = 0

        /**
         * 检查页item血压
         */
        const val DEVICE_INSPEICTION_BLOOD_PRESSURE = 1

        /**
         * 检查页item血糖
         */
        const val DEVICE_INSPEICTION_BLOOD_GLUCOSE = 2

        /**
         * 检查页item心率
         */
        const val DEVICE_INSPEICTION_HEART_RATE = 3

        /**
         * 检查页item食谱
         */
        const val DEVICE_INSPEICTION_RECIPE = 4

        /**
         * 检查页item功能选择
         */
        const val DEVICE_INSPEICTION_CHOICE_FUNS = 5

    }

}
