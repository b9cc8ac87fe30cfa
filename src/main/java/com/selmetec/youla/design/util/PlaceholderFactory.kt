/*
 * Builds placeholder drawables: a GradientDrawable of the given shape, filled only when a color is
 * passed, with each corner rounded on its own.
 */
package com.selmetec.youla.design.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

class PlaceholderFactory {
    fun get(
        shape: Int,
        @ColorInt color: Int? = null,
        startTopCornerRadius: Float = 0.0f,
        startBottomCornerRadius: Float = 0.0f,
        endTopCornerRadius: Float = 0.0f,
        endBottomCornerRadius: Float = 0.0f
    ): Drawable =
        GradientDrawable().apply {
            setShape(shape)
            color?.let {
                setColor(it)
            }
            // setCornerRadii takes x and y pairs from top-left going clockwise, so every corner is
            // circular, and start and end are placed as left and right; zero radii leave corners
            // square.
            val list = floatArrayOf(
                startTopCornerRadius, startTopCornerRadius,
                endTopCornerRadius, endTopCornerRadius,
                endBottomCornerRadius, endBottomCornerRadius,
                startBottomCornerRadius, startBottomCornerRadius
            )
            setCornerRadii(list)
        }
}
