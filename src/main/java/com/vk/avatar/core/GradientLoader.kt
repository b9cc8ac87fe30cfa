/*
 * Reads a gradient drawable resource and rebuilds it as a LinearGradient shader for a box of the
 * given width and height, inset by padding. The drawable's colors are placed at evenly spaced
 * offsets. A resource that is not a GradientDrawable, or has no colors, raises
 * GradientLoadingException.
 */
package com.vk.avatar.core

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class GradientLoader(
    private val width: Float,
    private val height: Float,
    private val padding: Float = 0f,
) {
    fun load(context: Context, @DrawableRes gradientResId: Int): LinearGradient {
        val drawable = AppCompatResources.getDrawable(context, gradientResId)

        // The type check also rejects a null result from getDrawable.
        if (drawable !is GradientDrawable) {
            throw GradientLoadingException("Invalid gradient drawable type: ${drawable?.javaClass}")
        }

        val colors: IntArray? = drawable.colors

        if (colors == null) {
            throw GradientLoadingException("Invalid gradient drawable: empty gradient!")
        }

        if (colors.isEmpty()) {
            throw GradientLoadingException("Invalid gradient drawable: empty gradient!")
        }

        // Offsets are evenly spaced, so three colors give a step of 0.5 and offsets 0, 0.5 and 1.
        val stepRatio = 1f / (colors.size - 1)

        var position = 0f
        val offsets = FloatArray(colors.size)

        colors.forEachIndexed { i, _ ->
            offsets[i] = position
            position += stepRatio
        }

        // The gradient runs diagonally from (padding, padding) to (width - 2·padding, height -
        // 2·padding); MIRROR reflects the colors beyond those two ends.
        return LinearGradient(
            padding,
            padding,
            width - padding * 2,
            height - padding * 2,
            colors,
            offsets,
            Shader.TileMode.MIRROR,
        )
    }

    class GradientLoadingException(message: String) : Exception(message)
}
