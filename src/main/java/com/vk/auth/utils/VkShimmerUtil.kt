/*
 * Creates the standard shimmer animation from a base color and a highlight color.
 */
package com.vk.auth.utils

import com.vk.core.interpolators.CubicBezierInterpolator
import com.vk.superapp.ui.shimmer.Shimmer

internal object VkShimmerUtil {

    /**
     * This one interpolator instance is shared by every shimmer built here.
     */
    private val shimmerInterpolator = CubicBezierInterpolator(0.4f, 0F, 0.2f, 1F)

    /**
     * Auto-start is off, so the caller must start the animation. Sweeps of 800 ms are separated by
     * a 1200 ms repeat delay.
     */
    fun createDefaultShimmer(baseColor: Int, highlightColor: Int): Shimmer =
        Shimmer.ColorHighlightBuilder()
            .setAutoStart(false)
            .setTilt(0f)
            .setBaseColor(baseColor)
            .setHighlightColor(highlightColor)
            .setHighlightAlfa(0.08f)
            .setBaseAlpha(1f)
            .setRepeatDelay(1200L)
            .setDuration(800L)
            .setInterpolator(shimmerInterpolator)
            .build()
}
