/*
 * Reads one dimension attribute from the activity's theme as pixels, giving 0 when the theme lacks
 * it.
 */
package com.ixrevan.sns.core.common

import android.app.Activity
import androidx.annotation.AttrRes

internal fun Activity.getThemeDimension(@AttrRes resId: Int): Int {
    val a = theme.obtainStyledAttributes(intArrayOf(resId))
    val result = a.getDimensionPixelSize(0, 0)
    a.recycle()
    return result
}
