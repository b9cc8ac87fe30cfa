@file:JvmName("ViewKt")

package com.selmetec.youla.design.util

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat

/**
 * [View.setBackgroundResource] resets paddings, so they are restored after it
 */
fun View.setBackgroundResourceWithSafePadding(@DrawableRes resId: Int) {
    // Padding is read before setBackgroundResource, which can replace it with the drawable's
    // padding.
    val paddingTop = paddingTop
    val paddingBottom = paddingBottom
    val paddingLeft = paddingLeft
    val paddingRight = paddingRight
    setBackgroundResource(resId)
    // Restored as left/right values, not start/end.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

/**
 * Updates checked state of switch only if it differs from the current one
 */
fun SwitchCompat.updateChecked(value: Boolean) {
    // The setter is skipped entirely when the state already matches.
    if (isChecked != value) {
        isChecked = value
    }
}
