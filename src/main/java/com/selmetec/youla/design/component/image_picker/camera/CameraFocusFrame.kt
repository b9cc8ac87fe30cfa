/*
 * Draws a stroked circle at the last focus point, animated by three animators played in sequence.
 * The expand animator moves animationProgress from 0 to 1 over 300 ms. The fade animator then only
 * waits 500 ms, and the settle animator returns progress to 0 over 150 ms. onDraw takes the
 * radius, stroke width and colour from interpolators at the current progress and draws nothing
 * near 0.
 */
package com.selmetec.youla.design.component.image_picker.camera

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.ColorUtils
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat

/**
 * Animated circle focus frame.
 * */
internal class CameraFocusFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Circle frame size.
     * */
    private val outerSize = FloatInterpolator(80.dpToPxF, 30.dpToPxF)

    /**
     * Circle stroke width.
     * */
    private val innerSize = FloatInterpolator(2.dpToPxF, 2.dpToPxF)

    /**
     * Built from the marker colour at alpha 0 and at its full alpha, and sampled with the same
     * progress as the sizes.
     */
    private val markerColors: ColorInterpolator

    /**
     * Focus gesture coordinates.
     * */
    private var focusX = 0f
    private var focusY = 0f

    /**
     * A value of 0 hides the frame; onDraw skips drawing below 0.001.
     */
    private var animationProgress = 0f

    private val paint: Paint

    private val expandAnimator: ValueAnimator
    private val fadeAnimator: ValueAnimator
    private val settleAnimator: ValueAnimator
    private val animatorSet: AnimatorSet

    init {
        val markerBaseColor = context.getColorCompat(R.color.camera_focus_marker_color)
        markerColors = ColorInterpolator(
            ColorUtils.setAlphaComponent(markerBaseColor, 0),
            markerBaseColor
        )

        paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        expandAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                // Each frame stores the progress and invalidates the view so onDraw repaints.
                addUpdateListener { animationProgress = animatedValue as Float; invalidate() }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }
        // Has no update listener, so progress stays at 1 for 500 ms and the circle holds still
        // before settling.
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = 500
            }
        settleAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                // Inverts the value so progress runs from 1 back to 0; for example, at an animated
                // value of 0.25 progress is 0.75.
                addUpdateListener { animationProgress = 1 - (animatedValue as Float); invalidate() }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 150
            }
        animatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) = Unit

                // Cancelling hides the circle at once by zeroing progress and redrawing; a normal
                // end already leaves progress at 0 from the settle animator.
                override fun onAnimationCancel(animation: Animator) {
                    animationProgress = 0f
                    invalidate()
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            // The three animators run one after another, taking 950 ms in total.
            playSequentially(expandAnimator, fadeAnimator, settleAnimator)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (animationProgress < 0.001) return

        val x = focusX
        val y = focusY
        val outerRadius = outerSize.interpolate(animationProgress)
        val innerRadius = innerSize.interpolate(animationProgress)

        val ovalColor = markerColors.interpolate(animationProgress)
        // Stroke width comes from innerSize, and the circle's radius comes from outerSize.
        paint.strokeWidth = innerRadius
        paint.color = ovalColor
        // Equal half-extents around the focus point make the oval a circle centred on the tap.
        canvas.drawOval(x - outerRadius, y - outerRadius, x + outerRadius, y + outerRadius, paint)
    }

    /**
     * Launch focusing animation.
     * */
    fun startFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        // A new tap cancels any running sequence, and the cancel listener resets progress, so the
        // animation restarts from 0 at the new point.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        animatorSet.start()
    }

    fun cancelAllAnimations() {
        animatorSet.cancel()
        // Set explicitly because the cancel listener only fires when the set was actually running.
        animationProgress = 0f
    }
}
