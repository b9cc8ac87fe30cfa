@file:JvmName("ViewCompatKt")

package com.selmetec.youla.utils.ktx

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Px

/**
 * Helpers the callers of this package use under these names.
 */
val Context.displayWidth: Int
    get() = getDisplayWidth()

fun Context.getWindowManager(): WindowManager = windowManager

/**
 * Whether battery saver is on; null when the device gives no PowerManager.
 */
fun Context.isPowerSaveMode(): Boolean? =
    (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode

fun Cursor.getFloatOrNull(columnName: String): Float? {
    val index = getColumnIndex(columnName)
    return if (index < 0 || isNull(index)) null else getFloat(index)
}

fun String?.isNotEmptyAndValidName(): Boolean = !isNullOrEmpty() && isValidName()

/**
 * Judged by the address alone: a path or a last segment ending in .png.
 */
fun Uri.isPNG(): Boolean =
    (lastPathSegment ?: toString()).lowercase().endsWith(".png")

fun View.setMarginStartPx(@Px margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = margin
    layoutParams = params
}

/**
 * Sets the listener and makes the view clickable only while there is one.
 */
fun View.setOnClickListenerClickable(listener: View.OnClickListener?) {
    setOnClickListener(listener)
    isClickable = listener != null
}

fun View.setWidth(@Px width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}
