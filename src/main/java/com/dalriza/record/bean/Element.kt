/*
 * Immutable row for one person's blood-pressure inspection, with identity details and inspection
 * time as a Long.
 */
package com.dalriza.record.bean

data class Element(
    val age: Int,
    val avatarUrl: String,
    val diastoleLowPressure: Int,
    val equipmentResourceType: String,
    val idCard: String,
    val inspectionTime: Long,
    val name: String,
    val phone: String,
    val shrinkHighPressure: Int
)
