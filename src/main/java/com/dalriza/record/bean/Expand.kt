/*
 * Immutable pair of two integer counts, a frequency and a number of people.
 */
package com.dalriza.record.bean

data class Expand(
    val frequency: Int,
    val peopleNumber: Int
)
