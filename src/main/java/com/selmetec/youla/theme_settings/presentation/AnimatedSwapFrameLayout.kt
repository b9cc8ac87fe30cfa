/*
 * Swaps one child view for another with a circular reveal. The new view is added on top and
 * clipped to a circle that grows from the last touch point, and the old child is removed when the
 * animation ends. changeView starts the swap, and the animator drives progress and triggers
 * redraws. dispatchDraw applies the clip, while dispatchTouchEvent records touch coordinates and
 * blocks input whenever two children exist. Below API 28, or when not animated, the old view is
 * dropped at once.
 */
package com.selmetec.youla.theme_settings.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ChecksSdkIntAtLeast
import com.selmetec.youla.base.utils.ktx.lazyNone
import kotlin.math.abs
import kotlin.math.sqrt

class AnimatedSwapFrameLayout(context: Context) : FrameLayout(context) {

    private var progress: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var touchX: Float = 0f
    private var touchY: Float = 0f

    private val clipPath: Path = Path()
    /**
     * Created on first use and kept for every later swap; it runs progress from 0 to 1 over 650
     * ms, and its end listener removes the old child at index 0.
     */
    private val animator: ValueAnimator by lazyNone {
        ValueAnimator.ofFloat(0.0F, 1.0F).apply {
            duration = 650L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                progress = (it.animatedValue as? Float) ?: 0f
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    progress = 0f
                    invalidate()
                }

                override fun onAnimationEnd(animation: Animator) {
                    progress = 1f
                    if (childCount > 0) {
                        removeViewAt(0)
                    }
                    invalidate()
                }
            })
        }
    }

    /**
     * A view that is already a child is moved to the top, and the reveal is centered on the last
     * recorded touch point.
     */
    fun changeView(view: View, animated: Boolean) {
        val i = indexOfChild(view)
        if (i >= 0) {
            removeViewAt(i)
        }
        addView(view)
        progress = 0f
        centerX = touchX
        centerY = touchY

        if (childCount > 1) {
            if (animated && isAnimationsEnabled()) {
                animator.start()
            } else {
                removeViewAt(0)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val time = drawingTime

        // Draw current view
        if (childCount >= 1) {
            drawChild(canvas, getChildAt(0), time)
        }

        // Draw new view that will remove current
        if (childCount >= 2) {
            val width = width / 2
            val height = height / 2

            // w and h give the distance from the center to the farthest corner. For a 200x100 view
            // touched at (20, 30), w = 100 + 80 = 180 and h = 50 + 20 = 70, so the full radius is
            // about 193 and the circle covers the view at progress 1.
            val w = width.toFloat() + abs(centerX - width)
            val h = height.toFloat() + abs(centerY - height)
            val max = sqrt(w * w + h * h) * progress

            clipPath.reset()
            clipPath.addOval(centerX - max, centerY - max, centerX + max, centerY + max, Path.Direction.CCW)
            // Saving and restoring keeps the clip from affecting later drawing, even if drawChild
            // throws.
            val count = canvas.save()
            canvas.clipPath(clipPath)
            try {
                drawChild(canvas, getChildAt(1), time)
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // We are not allow touch during animation
        if (childCount > 1) {
            return false
        }

        if (ev != null) {
            touchX = ev.x
            touchY = ev.y
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * The reveal is used only on API 28 and above, and the annotation lets lint treat callers
         * as an SDK check.
         */
        @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
        fun isAnimationsEnabled(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }
    }
}
