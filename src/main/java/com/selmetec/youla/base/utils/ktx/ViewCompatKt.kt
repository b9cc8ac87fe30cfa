@file:JvmName("ViewCompatKt")

package com.selmetec.youla.base.utils.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.widget.TextView

/**
 * Helpers the callers of this package use under these names.
 */
val Context.displayWidth: Int
    get() = getDisplayWidth()

fun Context.getConnectivityManager(): ConnectivityManager = connectivityManager

/**
 * How much larger than normal the user's font setting draws text (1.0 is normal).
 */
val DisplayMetrics.fontScaleFactor: Float
    get() = if (density == 0f) 1f else scaledDensity / density

/**
 * True when the laid-out text is cut with an ellipsis.
 */
fun TextView.isEllipsized(): Boolean {
    val layout = layout ?: return false
    return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
}
