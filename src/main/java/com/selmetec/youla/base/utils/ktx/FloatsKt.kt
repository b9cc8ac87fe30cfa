/*
 * Converts Float dp and sp values to pixels with the system display metrics, which are fetched
 * once on first use. dpToPx truncates toward zero, e.g. 1.3 dp at density 2.0 gives 2.6 and then
 * 2.
 */
@file:JvmName("FloatsKt")

package com.selmetec.youla.base.utils.ktx

import android.content.res.Resources
import android.util.TypedValue

private val systemResources by lazy(::createSystemResources)

private fun createSystemResources(): Resources = Resources.getSystem()

val Float.dpToPx : Int
    get() = dpToPxF.toInt()

val Float.dpToPxF : Float
    get() = this * systemResources.displayMetrics.density

val Float.spToPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, systemResources.displayMetrics)
