/*
 * Null fallbacks for Long, with zero as the usual default.
 */
package com.selmetec.youla.base.utils.ktx

fun Long?.orValue(value: Long): Long = this ?: value 

fun Long?.orZero(): Long = orValue(0L)
