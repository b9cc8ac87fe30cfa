package com.vk.core.view.shimmer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.core.util.Screen
import com.vk.palette.VkThemeHelperBase
import kotlin.math.roundToInt

/**
 * Shimmer object that holds all the parameters for custom Shimmer animation.
 */
class ThemableShimmer : Themable {

    /**
     * Defines which direction will Shimmer be moving along.
     */
    enum class Direction {
        LEFT_TO_RIGHT, TOP_TO_BOTTOM, RIGHT_TO_LEFT, BOTTOM_TO_TOP
    }

    companion object {
        private fun clamp(min: Float, max: Float, value: Float): Float {
            return kotlin.math.min(max, kotlin.math.max(min, value))
        }
    }

    var animator: ValueAnimator? = null
    val positions: FloatArray = FloatArray(5)
    val colors: IntArray = IntArray(5)
    val bounds = RectF()
    var direction = Direction.LEFT_TO_RIGHT
    @ColorInt
    private var highlightColor: Int = Color.WHITE
    /**
     * POSITIVE_INFINITY marks "no custom alpha". The setters take it as their default, which lies
     * outside 0..1, so they suppress the Range lint.
     */
    private var highlightAlpha = Float.POSITIVE_INFINITY
    @AttrRes
    private var highlightColorAttr: Int = 0
    @ColorInt
    private var baseColor: Int = Color.GREEN
    private var baseAlpha = Float.POSITIVE_INFINITY
    @AttrRes
    private var baseColorAttr: Int = 0
    var fixedWidth: Int = 0
    var fixedHeight: Int = 0
    var widthRatio = 1f
    var heightRatio = 1f
    var tilt: Float = 0f
    /**
     * -1 equals ValueAnimator.INFINITE, so by default the sweep repeats without end.
     */
    var repeatCount: Int = -1
    var repeatMode: Int = ValueAnimator.RESTART
    var animationDuration: Long = 1200
    var repeatDelay: Long = 1200
    var autoStart: Boolean = false
    var interpolator: Interpolator = FastOutSlowInInterpolator()

    var themedContext: Context? = null

    class Builder {

        private val shimmer = ThemableShimmer()

        /**
         * Defaults are applied before any caller setter, so later calls override them. Because the
         * fixed width is non-zero, widthRatio is ignored unless setFixedWidth(0) is called.
         */
        init {
            setFixedWidth(Screen.dp(360))
            setBaseColorAttr(R.attr.vk_ui_skeleton_from)
            setHighlightColorAttr(R.attr.vk_ui_skeleton_to)
        }

        /**
         * Builds the Shimmer object with given parameters.
         */
        fun build(themedContext: Context? = null): ThemableShimmer {
            // Every build call returns the same instance created by this builder. Setters called
            // afterwards also change shimmers that were already built.
            return shimmer.apply {
                this.themedContext = themedContext
                updateColors()
                updatePositions()
            }
        }

        /**
         * Get the current Shimmer object.
         * Be noted that this won't update Shimmer's color positions according to current builder parameters until [build] method is called.
         */
        fun getShimmer(): ThemableShimmer {
            return shimmer
        }

        /**
         * Sets whether animation should auto-start or not.
         * When turned off, you can manually control the animation by using [startShimmer] and [stopShimmer] methods.
         */
        fun setAutoStart(status: Boolean): Builder {
            shimmer.autoStart = status
            return this
        }

        /**
         * Sets the base color and alpha that make up the base shade of the Shimmer.
         */
        @SuppressLint("Range")
        fun setBaseColor(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) customAlpha: Float = Float.POSITIVE_INFINITY): Builder {
            shimmer.baseColor = color
            shimmer.baseAlpha = customAlpha
            // Clearing the attr lets the explicit color win, since updateColors prefers a non-zero
            // attr.
            shimmer.baseColorAttr = 0
            return this
        }

        /**
         * Sets the base color attr and alpha that make up the base shade of the Shimmer.
         */
        @SuppressLint("Range")
        fun setBaseColorAttr(@AttrRes colorAttr: Int, @FloatRange(from = 0.0, to = 1.0) customAlpha: Float = Float.POSITIVE_INFINITY): Builder {
            // The stored baseColor is left as is; a non-zero attr still overrides it.
            shimmer.baseColorAttr = colorAttr
            shimmer.baseAlpha = customAlpha

            return this
        }

        /**
         * Sets the direction that the Shimmer will be animating.
         *
         * @see [Direction]
         */
        fun setDirection(direction: Direction): Builder {
            shimmer.direction = direction
            return this
        }

        /**
         * Sets the desired duration for a single Shimmer sweep of this animation.
         * Note that this is not the total duration of this animation, but only a single sweep.
         */
        fun setDuration(millis: Long): Builder {
            // Zero is accepted, but see the division in valueAnimator.
            require(millis >= 0) { "Given a negative duration: $millis" }
            shimmer.animationDuration = millis
            return this
        }

        /**
         * Sets the fixed height for the view in pixels.
         * When set to a positive number, [heightRatio] is ignored.
         */
        fun setFixedHeight(@Px fixedHeight: Int): Builder {
            require(fixedHeight >= 0) { "Given invalid height: $fixedHeight" }
            shimmer.fixedHeight = fixedHeight
            return this
        }

        /**
         * Sets the fixed width for the view in pixels.
         * When set to a positive number, [widthRatio] is ignored.
         */
        fun setFixedWidth(@Px fixedWidth: Int): Builder {
            require(fixedWidth >= 0) { "Given invalid width: $fixedWidth" }
            shimmer.fixedWidth = fixedWidth
            return this
        }

        /**
         * Sets the height ratio for the view relative to its intrinsic height.
         * This will only be respected in case [fixedHeight] is not set to a positive number.
         */
        fun setHeightRatio(heightRatio: Float): Builder {
            require(heightRatio >= 0f) { "Given invalid height ratio: $heightRatio" }
            shimmer.heightRatio = heightRatio
            return this
        }

        /**
         * Sets the color and positive alpha that make up the center shade of the Shimmer.
         */
        @SuppressLint("Range")
        fun setHighlightColor(@ColorInt color: Int, @SuppressLint("Range") @FloatRange(from = 0.0, to = 1.0) customAlpha: Float = Float.POSITIVE_INFINITY): Builder {
            shimmer.highlightColor = color
            shimmer.highlightAlpha = customAlpha
            shimmer.highlightColorAttr = 0
            return this
        }

        /**
         * Sets the color attr and positive alpha that make up the center shade of the Shimmer.
         */
        @SuppressLint("Range")
        fun setHighlightColorAttr(@AttrRes colorAttr: Int, @FloatRange(from = 0.0, to = 1.0) customAlpha: Float = Float.POSITIVE_INFINITY): Builder {
            shimmer.highlightColorAttr = colorAttr
            shimmer.highlightAlpha = customAlpha
            return this
        }

        /**
         * Sets the interpolator that will be used to smooth transformation between one interval each repeat cycle.
         */
        fun setInterpolator(interpolator: Interpolator): Builder {
            shimmer.interpolator = interpolator
            return this
        }

        /**
         * Sets how many times the animation should be repeated.
         *
         * @see [ValueAnimator.setRepeatCount]
         */
        fun setRepeatCount(repeatCount: Int): Builder {
            shimmer.repeatCount = repeatCount
            return this
        }

        /**
         * Sets the duration of the delay between animations' poses.
         */
        fun setRepeatDelay(millis: Long): Builder {
            require(millis >= 0) { "Given a negative repeat delay: $millis" }
            shimmer.repeatDelay = millis
            return this
        }

        /**
         * Sets the repeat mode of the animation.
         *
         * @see [ValueAnimator.setRepeatMode]
         */
        fun setRepeatMode(mode: Int): Builder {
            shimmer.repeatMode = mode
            return this
        }

        /**
         * Sets the tilt of the Shimmer animation.
         */
        fun setTilt(tilt: Float): Builder {
            shimmer.tilt = tilt
            return this
        }

        /**
         * Sets the width ratio for the view relative to its intrinsic width.
         * This will only be respected in case [fixedWidth] is not set to a positive number.
         */
        fun setWidthRatio(widthRatio: Float): Builder {
            require(widthRatio >= 0f) { "Given invalid width ratio: $widthRatio" }
            shimmer.widthRatio = widthRatio
            return this
        }

    }

    fun height(height: Int): Int {
        // A positive fixedHeight wins. Otherwise, for example, heightRatio 0.5 and height 101 give
        // 50.5, which roundToInt turns into 51.
        return (if (fixedHeight > 0) fixedHeight else (heightRatio * height).roundToInt())
    }

    fun maybeStartShimmer() {
        // Does nothing until valueAnimator has been read at least once, and also when autoStart is
        // false.
        if (animator != null && !animator!!.isStarted && autoStart) {
            animator!!.start()
        }
    }

    /**
     * Has no effect until [valueAnimator] has been created.
     */
    fun startShimmer() {
        if (animator != null && !animator!!.isStarted) {
            animator!!.start()
        }
    }

    /**
     * Has no effect until [valueAnimator] has been created.
     */
    fun stopShimmer() {
        if (animator != null && animator!!.isStarted) {
            // cancel stops at the current value instead of jumping to the end value.
            animator!!.cancel()
        }
    }

    fun updateColors() {
        val context = themedContext
        // A non-zero attr takes precedence over the stored color. It is resolved against
        // themedContext when one was given, otherwise through the context-less overload.
        var baseColor = if (baseColorAttr != 0) {
            if (context != null) {
                VkThemeHelperBase.resolveColor(context, baseColorAttr)
            } else {
                VkThemeHelperBase.resolveColor(baseColorAttr)
            }
        } else {
            this.baseColor
        }

        if (baseAlpha != Float.POSITIVE_INFINITY) {
            baseColor = (baseColor and 0x00FFFFFF) or ((clamp(0f, 1f, baseAlpha) * 255).roundToInt() shl 24)
        }

        var highlightColor = if (highlightColorAttr != 0) {
            if (context != null) {
                VkThemeHelperBase.resolveColor(context, highlightColorAttr)
            } else {
                VkThemeHelperBase.resolveColor(highlightColorAttr)
            }
        } else {
            this.highlightColor
        }

        if (highlightAlpha != Float.POSITIVE_INFINITY) {
            highlightColor = (highlightColor and 0x00FFFFFF) or ((clamp(0f, 1f, highlightAlpha) * 255).roundToInt() shl 24)
        }

        // Base, base, highlight, base, base, matched index by index with positions 0, 0.25, 0.5,
        // 0.75, 1. Full highlight sits at the center and fades to the base color by the quarter
        // points.
        colors[0] = baseColor
        colors[1] = baseColor
        colors[2] = highlightColor
        colors[3] = baseColor
        colors[4] = baseColor
    }

    fun updatePositions() {
        positions[0] = 0.toFloat()
        positions[1] = 0.25f
        positions[2] = 0.5f
        positions[3] = 0.75f
        positions[4] = 1.toFloat()
    }

    fun width(width: Int): Int {
        // A positive fixedWidth wins, which the builder's default makes true. Otherwise the width
        // is scaled by widthRatio and rounded.
        return if (fixedWidth > 0) fixedWidth else (widthRatio * width).roundToInt()
    }

    override fun changeTheme() {
        // Re-resolves attr-based colors against the stored themedContext. Positions do not depend
        // on the theme and are left alone.
        updateColors()
    }

    val valueAnimator: ValueAnimator
        get() {
            // The animator is created once and then reused. Later changes to repeatDelay,
            // duration, repeat settings or interpolator do not reach it while animator stays
            // non-null.
            if (animator == null) {
                // With the defaults (repeatDelay 1200, animationDuration 1200) this gives 1 + 1200
                // / 1200 = 2f. Values above 1 stand for the delay between sweeps, and the whole
                // range 0..2 runs within one duration. A duration of 0 makes this float division
                // yield infinity.
                val animationToValue = 1f + repeatDelay.toFloat() / animationDuration.toFloat()
                animator = ValueAnimator.ofFloat(0f, animationToValue).apply {
                    this.repeatMode = this@ThemableShimmer.repeatMode
                    this.repeatCount = this@ThemableShimmer.repeatCount
                    duration = this@ThemableShimmer.animationDuration
                    interpolator = this@ThemableShimmer.interpolator
                }
            }
            return animator!!
        }

}
