/*
 * Pages a ViewPager2 on a timer by fake-dragging it. startAnimation builds a ValueAnimator, and a
 * posted runnable starts it after delay. Each update feeds the per-frame change in value to
 * fakeDragBy. Each end advances currentPage, wraps to page 0 after lastPage, and reposts the
 * runnable unless the animator is paused or canceled. prepareAnimation must run first, since
 * canScroll stays false until then.
 */
package com.selmetec.youla.design.animator

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import androidx.viewpager2.widget.ViewPager2

class RTLAutoScrollerAnimator(
    private val pager: ViewPager2,
    private val offset: Int
) : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    companion object {
        const val DELAY_BETWEEN_SCROLL: Long = 1100
        const val DURATION_WHEN_SCROLL: Long = 500

        /**
         * Skips the start while a run is still in progress, so a late runnable never restarts a
         * drag midway.
         */
        private fun startAnimatorIfIdle(animator: RTLAutoScrollerAnimator) {
            if (!animator.animating) animator.valueAnimator?.start()
        }
    }

    private var animating = false
    private var canceled = false
    private var paused = false
    private var interpolator: Interpolator? = null
    private var valueAnimator: ValueAnimator? = null
    private var currentPage = 0
    private var previousValue = 0f
    private var lastPage = 0
    private var canScroll = false

    var delay = DELAY_BETWEEN_SCROLL
    var duration = DURATION_WHEN_SCROLL

    val isStarted get() = animating

    val isCanceled get() = canceled

    val isPaused get() = paused
    private val scrollRunnable = Runnable { startAnimatorIfIdle(this) }

    /**
     * canceled is set before cancel(), which also fires onAnimationEnd, so that callback neither
     * advances the page nor reposts.
     */
    fun cancelAnimation() {
        canceled = true
        pager.removeCallbacks(scrollRunnable)
        valueAnimator?.cancel()
        valueAnimator = null
    }

    fun pause() {
       this.paused = true
       this.pager.removeCallbacks(scrollRunnable)
    }

    /**
     * For example, pageCount 4 gives lastPage 3 and allows scrolling, while pageCount 1 sets
     * canScroll false, so startAnimation then does nothing.
     */
    fun prepareAnimation(pageCount: Int, item: Int = 0) {
        valueAnimator?.let {
            animating = false
            pager.endFakeDrag()
            cancelAnimation()
        }
        currentPage = item
        previousValue = 0f
        canScroll = pageCount > 1
        lastPage = pageCount - 1
        pager.setCurrentItem(item, false)
    }

    /**
     * After cancelAnimation the animator is gone, so resume rebuilds it through startAnimation
     * with the last interpolator. Otherwise it only reschedules the runnable.
     */
    fun resume() {
        if (canceled) {
            interpolator?.let { startAnimation(it) }
            return
        }

        paused = false
        pager.removeCallbacks(scrollRunnable)
        pager.postDelayed(scrollRunnable, delay)
    }

    fun startAnimation(interpolator: Interpolator) {
        if (!animating && canScroll) {
            this.interpolator = interpolator
            paused = false
            canceled = false
            // The end value is the drag distance per run. For example, a 1080 px pager with offset
            // 40 drags 1000 px.
            valueAnimator = ValueAnimator.ofFloat(
                0f,
                (pager.width - (offset * 2)) * 1.0f
            ).apply {
                this.addUpdateListener(this@RTLAutoScrollerAnimator)
                this.addListener(this@RTLAutoScrollerAnimator)
                this.interpolator = interpolator
                this.duration = this@RTLAutoScrollerAnimator.duration
            }
            pager.removeCallbacks(scrollRunnable)
            pager.postDelayed(scrollRunnable, delay)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        animating = true
        previousValue = 0f
        if (!pager.isFakeDragging) {
            pager.beginFakeDrag()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        this.animating = false
        if (pager.isFakeDragging) pager.endFakeDrag()

        if (!canceled) {
            if (currentPage >= lastPage) {
                currentPage = 0
                pager.setCurrentItem(0, false)
            } else {
                currentPage++
            }
            if (!paused) {
                pager.postDelayed(scrollRunnable, delay)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (pager.isFakeDragging) {
            val value = animation.animatedValue as Float
            val diff = value - previousValue
            // Subtracting previousValue turns cumulative animator values into per-frame drag
            // steps.
            pager.fakeDragBy(-diff)
            previousValue = value
        }
    }
}
