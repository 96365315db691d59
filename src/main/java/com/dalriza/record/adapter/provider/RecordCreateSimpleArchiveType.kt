/*
 * Defines three int item-type constants, 1 to 3: choice, edit, and edit with expandable entries.
 */
package com.dalriza.record.adapter.provider

interface RecordCreateSimpleArchiveType {
    companion object{

        /**
         * 选择类型
         */
        const val RECORD_MODEL_CHOICE = 1

        /**
         * 编辑类型
         */
        const val RECORD_MODEL_EDIT = 2

        /**
         * 编辑具有扩展项的type
         */
        const val RECROD_MODEL_EDIT_EXPAND = 3

    }
}
