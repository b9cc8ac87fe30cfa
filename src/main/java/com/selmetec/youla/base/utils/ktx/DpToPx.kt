@file:JvmName("DpToPx")

package com.selmetec.youla.base.utils.ktx

import android.content.res.Resources

/**
 * The getter forms of the dpToPx conversions, as the callers write them (8.getDpToPx(),
 * getDpToPx(8)); the same system display density as dpToPx.
 */
private val density: Float get() = Resources.getSystem().displayMetrics.density

@JvmName("intGetDpToPx")
fun Int.getDpToPx(): Int = (this * density).toInt()

@JvmName("floatGetDpToPx")
fun Float.getDpToPx(): Int = (this * density).toInt()

@JvmName("intGetDpToPxF")
fun Int.getDpToPxF(): Float = this * density

@JvmName("floatGetDpToPxF")
fun Float.getDpToPxF(): Float = this * density

fun getDpToPx(dp: Int): Int = dp.getDpToPx()

fun getDpToPx(dp: Float): Int = dp.getDpToPx()

fun getDpToPxF(dp: Int): Float = dp.getDpToPxF()

fun getDpToPxF(dp: Float): Float = dp.getDpToPxF()
