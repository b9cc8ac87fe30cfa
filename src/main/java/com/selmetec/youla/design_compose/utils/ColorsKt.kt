/*
 * Helpers that give a color a disabled look.
 */
@file:JvmName("ColorsKt")

package com.selmetec.youla.design_compose.utils

import androidx.compose.ui.graphics.Color

/**
 * Keeps RGB and only replaces alpha, which is 0.24 by default.
 */
fun Color.disableBy(isDisabled: Boolean, disableAlpha: Float = 0.24f): Color {
    return if (isDisabled) {
        this.copy(alpha = disableAlpha)
    } else this
}

/**
 * Returns disabledColor as given, ignoring this color entirely.
 */
fun Color.disableWith(isDisabled: Boolean, disabledColor: Color): Color {
    return if (isDisabled) {
        disabledColor
    } else this
}
