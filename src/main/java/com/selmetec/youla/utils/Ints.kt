/*
 * Int extensions for dp-to-pixel conversion, storage-permission request matching, and a max-lines
 * value in which zero means no limit.
 */
package com.selmetec.youla.utils

import android.content.res.Resources

import com.selmetec.youla.models.RequestCode

private val resources = Resources.getSystem()

val Int.dpToPx: Int
    get() = dpToPxF.toInt()

/**
 * Uses the system display density, so at density 2.0 the value 16 gives 32f; dpToPx then truncates
 * the fraction.
 */
val Int.dpToPxF: Float
    get() = toFloat() * resources.displayMetrics.density

val Int.isStoragePermission: Boolean
    get() = this == RequestCode.PERMISSION_EXTERNAL_STORAGE

fun Int.toMaxLines() = if (this == 0) Int.MAX_VALUE else this
