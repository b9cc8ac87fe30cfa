package com.vk.core.view.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.vk.core.ui.themes.Themable
import kotlin.math.tan

/**
 * A shimmer drawable that implements the [Themable] interface, so the gradient of the [shimmer]
 * is rebuilt after the theme is changed.
 */
class ThemableShimmerDrawable(shimmer: ThemableShimmer) : Drawable(), Themable {

    constructor(themedContext: Context) : this(
        shimmer = ThemableShimmer.Builder().build(themedContext)
    )

    /**
     * Reassigned only by setShimmer, which also rebuilds the gradient and the animator.
     */
    private var shimmer: ThemableShimmer = shimmer

    private var shimmerAnimator: ValueAnimator? = null

    private val updateListener =
        ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(it) }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val shimmerBounds = Rect()

    private val gradientMatrix = Matrix()

    init {
        // Bounds are still empty here, so only the animator gets attached; the gradient is first
        // built in onBoundsChange.
        refreshShimmer()
    }

    private fun interpolate(start: Float, end: Float, percent: Float) =
        start + (end - start) * percent

    private fun refreshShimmer() {
        updateGradient()
        updateAnimator()
        invalidateSelf()
    }

    private fun onAnimationUpdate(animator: ValueAnimator) = invalidateSelf()

    private fun updateGradient() {
        val bounds = bounds
        val width = bounds.width()
        val height = bounds.height()

        // The previous shader, or none, stays in place, and draw does nothing while the shader is
        // null.
        if (width == 0 || height == 0) {
            // Empty bounds, there is nothing to build the gradient for.
            return
        }

        val shaderWidth = shimmer.width(width)
        val shaderHeight = shimmer.height(height)
        val vertical = shimmer.direction == ThemableShimmer.Direction.TOP_TO_BOTTOM
                || shimmer.direction == ThemableShimmer.Direction.BOTTOM_TO_TOP

        // The gradient is always built with positive values; the direction is applied while drawing.
        val dx = if (vertical) 0 else shaderWidth
        val dy = if (vertical) shaderHeight else 0

        val gradient = LinearGradient(
            0f, 0f, dx.toFloat(), dy.toFloat(),
            shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }

    private fun updateAnimator() {
        var started = false
        val prevAnimator = shimmerAnimator
        if (prevAnimator != null) {
            // Remembers whether the old animator was running so that swapping the shimmer keeps it
            // running.
            started = prevAnimator.isStarted
            prevAnimator.cancel()
            // Detached so the cancelled animator can no longer invalidate this drawable.
            prevAnimator.removeAllUpdateListeners()
        }
        shimmerAnimator = shimmer.valueAnimator
        shimmerAnimator?.addUpdateListener(updateListener)
        if (started) {
            shimmerAnimator?.start()
        }
    }

    override fun changeTheme() {
        shimmer.changeTheme()
        // The animator is left running; only the colors come from the new theme.
        updateGradient()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) = draw(canvas, 0f, 0f)

    /**
     * Returns whether the shimmer animation has started.
     */
    fun isShimmerStarted(): Boolean = shimmerAnimator?.isStarted == true

    /**
     * Start the shimmer if it is not already started and if
     * [the auto start flag][ThemableShimmer.autoStart] is set to true and
     * [callback] isn't `null`.
     */
    fun maybeStartShimmer() {
        val animator = shimmerAnimator
        // A null callback means no host receives invalidateSelf, so starting would only animate
        // unseen.
        if (animator != null && !animator.isStarted && shimmer.autoStart && callback != null) {
            animator.start()
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
        // Keeps only the size, at origin 0,0, so the rect is drawn from the canvas origin, not
        // from bounds.left/top.
        shimmerBounds.set(0, 0, width, height)
        updateGradient()
        maybeStartShimmer()
    }

    /**
     * Sets the current Shimmer associated with this drawable.
     */
    fun setShimmer(shimmer: ThemableShimmer) {
        this.shimmer = shimmer
        refreshShimmer()
    }

    /**
     * Start the shimmer if it is not already started. Shimmer will be started even if
     * [the auto start flag][ThemableShimmer.autoStart] is false.
     */
    fun startShimmer() {
        val animator = shimmerAnimator
        if (animator != null && !isShimmerStarted() && callback != null) {
            animator.start()
        }
    }

    /**
     * Stop the shimmer if it is already started.
     */
    fun stopShimmer() {
        val animator = shimmerAnimator
        if (animator != null && isShimmerStarted()) {
            animator.cancel()
        }
    }

    fun draw(canvas: Canvas, offsetX: Float, offsetY: Float) {
        paint.shader ?: return // Nothing to draw.

        // Translate the shimmering gradient along a vector based on the shimmer direction and the shimmer's
        // animation progress. Interpolate between -w and w or -h and h based on the animated fraction, where
        // width and height are oversized by the tilt angle.

        val tiltTan = tan(Math.toRadians(shimmer.tilt.toDouble())).toFloat()
        // Oversized by the tilt so the rotated band fully leaves the rect at both ends. Example:
        // tilt 20 degrees (tan about 0.364) on 100x50 gives translateWidth = 100 + 0.364 * 50,
        // about 118.2, so left to right sweeps from -118.2 through 0 at fraction 0.5 to 118.2.
        val translateHeight = shimmerBounds.height() + tiltTan * shimmerBounds.width()
        val translateWidth = shimmerBounds.width() + tiltTan * shimmerBounds.height()
        var translateX = 0f
        var translateY = 0f
        // With no animator the gradient stays at its start position.
        val animatedFraction =
            shimmerAnimator?.animatedFraction ?: 0f

        when (shimmer.direction) {
            ThemableShimmer.Direction.LEFT_TO_RIGHT -> {
                translateX = interpolate(-translateWidth, translateWidth, animatedFraction)
                translateX += offsetX
            }
            ThemableShimmer.Direction.RIGHT_TO_LEFT -> {
                translateX = interpolate(translateWidth, -translateWidth, animatedFraction)
                translateX += offsetX
            }
            ThemableShimmer.Direction.TOP_TO_BOTTOM -> {
                translateY = interpolate(-translateHeight, translateHeight, animatedFraction)
                translateY += offsetY
            }
            ThemableShimmer.Direction.BOTTOM_TO_TOP -> {
                translateY = interpolate(translateHeight, -translateHeight, animatedFraction)
                translateY += offsetY
            }
        }

        gradientMatrix.reset()
        // Rotates about the rect center first and translates afterwards, so the sweep runs along
        // screen axes, not the tilted ones.
        gradientMatrix.setRotate(
            shimmer.tilt,
            shimmerBounds.width() / 2f,
            shimmerBounds.height() / 2f
        )
        gradientMatrix.postTranslate(translateX, translateY)
        paint.shader.setLocalMatrix(gradientMatrix)
        canvas.drawRect(shimmerBounds, paint)
    }

    @Deprecated("This method is no longer used in graphics optimizations")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Alpha and color filters have no effect on this drawable.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
