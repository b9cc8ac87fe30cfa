// Stand-in for the maker's SDK shimmer drawable (com.vk.superapp.ui.shimmer.ShimmerDrawable), from ShimmerFrameLayout: fills its bounds
// with the base colour and sweeps a band of the highlight colour across them, left to right, once per Shimmer.duration.
package com.vk.superapp.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ShimmerDrawable : Drawable() {

    private val basePaint = Paint()
    private val highlightPaint = Paint().apply { isAntiAlias = true }
    private val shaderMatrix = Matrix()
    private var shimmer: Shimmer? = null
    private var animator: ValueAnimator? = null

    /** True while the sweep runs. */
    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    fun setShimmer(shimmer: Shimmer) {
        this.shimmer = shimmer
        basePaint.color = shimmer.baseColor
        updateShader()
        updateAnimator()
        invalidateSelf()
    }

    /** Starts the sweep when it is not running and there is a view to draw into. */
    fun startShimmer() {
        val anim = animator ?: return
        if (!anim.isStarted && callback != null) anim.start()
    }

    fun stopShimmer() {
        val anim = animator ?: return
        if (anim.isStarted) anim.cancel()
    }

    /** Starts the sweep when the shimmer asks to start by itself. */
    fun maybeStartShimmer() {
        if (shimmer?.autoStart == true) startShimmer()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateShader()
        maybeStartShimmer()
    }

    override fun draw(canvas: Canvas) {
        val current = shimmer ?: return
        val bounds = bounds
        if (bounds.isEmpty) return
        canvas.drawRect(bounds, basePaint)
        val shader = highlightPaint.shader ?: return
        val bandWidth = bandWidth(current, bounds)
        val progress = sweepProgress(current)
        // The band enters from the left edge and leaves past the right one.
        val dx = bounds.left - bandWidth + (bounds.width() + bandWidth) * progress
        shaderMatrix.reset()
        shaderMatrix.setRotate(current.tilt, bounds.exactCenterX(), bounds.exactCenterY())
        shaderMatrix.preTranslate(dx, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(bounds, highlightPaint)
    }

    override fun setAlpha(alpha: Int) {
        // The colours of the shimmer carry their own alphas.
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        basePaint.colorFilter = colorFilter
        highlightPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Place of the band in the sweep, 0 to 1; the pause after a sweep keeps it past the right edge. */
    private fun sweepProgress(shimmer: Shimmer): Float {
        val anim = animator
        if (anim == null || !anim.isStarted) return 0f
        val total = (shimmer.duration + shimmer.repeatDelay).coerceAtLeast(1L)
        val elapsed = (anim.animatedValue as Float) * total
        val linear = if (shimmer.duration <= 0L) 1f else (elapsed / shimmer.duration).coerceIn(0f, 1f)
        return shimmer.interpolator?.getInterpolation(linear) ?: linear
    }

    private fun bandWidth(shimmer: Shimmer, bounds: Rect): Float =
        (if (shimmer.fixedWidth > 0) shimmer.fixedWidth else bounds.width()).toFloat()

    private fun updateShader() {
        val current = shimmer
        val bounds = bounds
        if (current == null || bounds.isEmpty) {
            highlightPaint.shader = null
            return
        }
        val transparent = current.highlightColor and 0x00FFFFFF
        highlightPaint.shader = LinearGradient(
            0f, 0f, bandWidth(current, bounds), 0f,
            intArrayOf(transparent, current.highlightColor, transparent),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP,
        )
    }

    private fun updateAnimator() {
        val current = shimmer ?: return
        val wasStarted = isShimmerStarted
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = current.duration + current.repeatDelay
            addUpdateListener { invalidateSelf() }
        }
        if (wasStarted) startShimmer()
    }
}
