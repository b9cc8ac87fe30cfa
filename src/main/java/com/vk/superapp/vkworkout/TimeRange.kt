/*
 * Holds optional start and end times; TimeRange() leaves both null.
 */
package com.vk.superapp.vkworkout

data class TimeRange(
    val startTime: Long? = null,
    val endTime: Long? = null
)
