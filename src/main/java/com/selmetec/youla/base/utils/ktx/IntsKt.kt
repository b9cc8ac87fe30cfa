/*
 * Converts between dp and px using the system display density, which is fetched once on first use,
 * and adds small Int helpers.
 */
@file:JvmName("IntsKt")

package com.selmetec.youla.base.utils.ktx

import android.content.res.Resources

private val systemResourcesLazy = lazy {
    Resources.getSystem()
}

private val systemResources get() = systemResourcesLazy.value

/**
 * Truncates toward zero. At density 2.75, 3.dpToPx gives 8.25, then 8.
 */
val Int.dpToPx get() = dpToPxF.toInt()

val Int.pxToDp get() = pxToDpF.toInt()

val Int.dpToPxF get() = this * systemResources.displayMetrics.density

val Float.pxFToDp get() = (this / systemResources.displayMetrics.density).toInt()

val Int.pxToDpF get() = this / systemResources.displayMetrics.density

fun Int.toBoolean() = this != 0

fun Int.toMaxLines() = when (this) {
    // A zero limit means unlimited. Other values, negatives included, pass through unchanged.
    0 -> Int.MAX_VALUE
    else -> this
}

infix fun Int?.orValue(value: Int) = this ?: value
