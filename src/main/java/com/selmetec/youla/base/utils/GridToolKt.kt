/*
 * Orientation checks that return false for a null context.
 */
@file:JvmName("GridToolKt")

package com.selmetec.youla.base.utils

import android.content.Context
import android.content.res.Configuration

fun Context?.isLandscape() = this?.let { context ->
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
} ?: false

fun Context?.isTabletAndLandscape() = this?.let { context ->
    val configuration = context.resources.configuration
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The 600dp cut-off applies to the current screen width, which changes with rotation.
    val widthWidth = configuration.screenWidthDp
    widthWidth >= 600 && isLandscape
} ?: false
