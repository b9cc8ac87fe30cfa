/*
 * Pairs a value of any type with a Long timestamp; `out V` makes it covariant in V.
 */
package com.vk.core.sensor.extensions

data class TimestampedValue<out V>(val timestamp: Long, val value: V)
