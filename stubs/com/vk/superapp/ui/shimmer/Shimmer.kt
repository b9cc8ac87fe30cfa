// Stand-in for the maker's SDK shimmer settings (com.vk.superapp.ui.shimmer.Shimmer), from its callers (ShimmerFrameLayout, the action
// menu's recommendations row, the sign-in passport delegates): colours, alphas, tilt, width and timing of the sweeping highlight.
package com.vk.superapp.ui.shimmer

import android.animation.TimeInterpolator
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Px

class Shimmer private constructor(
    /** Colour under the highlight, its alpha included. */
    @ColorInt val baseColor: Int,
    /** Colour at the middle of the sweeping band, its alpha included. */
    @ColorInt val highlightColor: Int,
    /** Slant of the band in degrees. */
    val tilt: Float,
    /** Width of the band in pixels; 0 means the width of the drawable. */
    @Px val fixedWidth: Int,
    /** True when the shimmer is drawn clipped to the children (the layout then keeps a hardware layer). */
    val clipToChildren: Boolean,
    /** True when the sweep starts by itself once the view is attached. */
    val autoStart: Boolean,
    /** Length of one sweep in milliseconds. */
    val duration: Long,
    /** Pause after each sweep in milliseconds. */
    val repeatDelay: Long,
    val interpolator: TimeInterpolator?,
) {

    /** Builds a shimmer from a base and a highlight colour; their alphas are set apart (setBaseAlpha / setHighlightAlfa). */
    class ColorHighlightBuilder {
        private var baseRgb = Color.WHITE
        private var baseAlpha = 0.3f
        private var highlightRgb = Color.WHITE
        private var highlightAlpha = 1f
        private var tilt = 20f
        private var fixedWidth = 0
        private var clipToChildren = true
        private var autoStart = true
        private var duration = 1000L
        private var repeatDelay = 0L
        private var interpolator: TimeInterpolator? = null

        fun setBaseColor(@ColorInt color: Int): ColorHighlightBuilder = apply { baseRgb = color }

        fun setHighlightColor(@ColorInt color: Int): ColorHighlightBuilder = apply { highlightRgb = color }

        fun setBaseAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): ColorHighlightBuilder = apply { baseAlpha = alpha.coerceIn(0f, 1f) }

        fun setHighlightAlfa(@FloatRange(from = 0.0, to = 1.0) alpha: Float): ColorHighlightBuilder =
            apply { highlightAlpha = alpha.coerceIn(0f, 1f) }

        fun setTilt(tilt: Float): ColorHighlightBuilder = apply { this.tilt = tilt }

        fun setFixedWidth(@Px width: Int): ColorHighlightBuilder = apply {
            require(width >= 0) { "Given invalid width: $width" }
            fixedWidth = width
        }

        fun setAutoStart(autoStart: Boolean): ColorHighlightBuilder = apply { this.autoStart = autoStart }

        fun setDuration(millis: Long): ColorHighlightBuilder = apply {
            require(millis >= 0) { "Given a negative duration: $millis" }
            duration = millis
        }

        fun setRepeatDelay(millis: Long): ColorHighlightBuilder = apply {
            require(millis >= 0) { "Given a negative repeat delay: $millis" }
            repeatDelay = millis
        }

        fun setInterpolator(interpolator: TimeInterpolator): ColorHighlightBuilder = apply { this.interpolator = interpolator }

        fun build(): Shimmer = Shimmer(
            baseColor = withAlpha(baseRgb, baseAlpha),
            highlightColor = withAlpha(highlightRgb, highlightAlpha),
            tilt = tilt,
            fixedWidth = fixedWidth,
            clipToChildren = clipToChildren,
            autoStart = autoStart,
            duration = duration,
            repeatDelay = repeatDelay,
            interpolator = interpolator,
        )

        private fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
            (color and 0x00FFFFFF) or ((alpha * 255f + 0.5f).toInt().coerceIn(0, 255) shl 24)
    }
}
