/*
 * Reports whether any line of the TextView's current layout is ellipsized, and false before the
 * view has a layout.
 */
package com.vk.core.view.ext

import android.widget.TextView

fun TextView.isEllipsized(): Boolean {
    val layout = layout ?: return false
    for (i in (layout.lineCount - 1) downTo 0) {
        if (layout.getEllipsisCount(i) > 0) {
            return true
        }
    }
    return false
}
