/*
 * Auto-scrolls a ViewPager2 with fake drags: each ValueAnimator run from 0 to the pager width
 * drags it by one pager width. Call prepareAnimation, then startAnimation; scrollRunnable, posted
 * with delay, starts each run, and onAnimationEnd reposts it unless paused or canceled.
 * cancelAnimation drops the animator, so startAnimation is needed again.
 */
package com.selmetec.youla.animators

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Interpolator

import androidx.viewpager2.widget.ViewPager2

/**
 * From right to LEFT!!!
 */
class RTLAutoScrollerAnimator(
        private val pager: ViewPager2
) :
    Animator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener {
    private var animator: ValueAnimator? = null
    var isStarted: Boolean = false
        private set
    private var pageIndex = 0
    var duration = DURATION_WHEN_SCROLL
    var delay = DELAY_BETWEEN_SCROLL
    private var lastProgress = 0f
    private var maxPageIndex = 0
    private var hasMultiplePages = false
    var isCanceled: Boolean = false
        private set
    var isPaused: Boolean = false
        private set

    /**
     * Skips the start while a run is in progress, and does nothing once the animator is null.
     */
    private val scrollRunnable = Runnable {
        if (!isStarted) {
            animator?.start()
        }
    }

    fun cancelAnimation() {
        // Set before cancel because ValueAnimator.cancel still calls onAnimationEnd, which then
        // neither advances nor reposts.
        isCanceled = true
        pager.removeCallbacks(scrollRunnable)
        animator?.cancel()
        animator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        isStarted = false
        if (pager.isFakeDragging) pager.endFakeDrag()
        if (!isCanceled) {
            // With 3 pages maxPageIndex is 2: the counter goes 0, 1, 2, and the end after reaching
            // 2 resets it and jumps to page 0 without animation.
            if (pageIndex >= maxPageIndex) {
                pageIndex = 0
                pager.setCurrentItem(0, false)
            } else {
                pageIndex++
            }

            if (!isPaused) {
                pager.postDelayed(scrollRunnable, delay)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        isStarted = true
        lastProgress = 0f
        if (!pager.isFakeDragging) {
            pager.beginFakeDrag()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (pager.isFakeDragging) {
            val value = (animation.animatedValue as Float)
            // animatedValue is cumulative, so only the step since the last frame is dragged;
            // values 0, 120, 300 give drags of -120 and -180.
            val currProgress = value - lastProgress
            pager.fakeDragBy(-currProgress)
            lastProgress = value
        }
    }

    fun pause() {
        isPaused = true
        pager.removeCallbacks(scrollRunnable)
    }

    fun prepareAnimation(pageCount: Int) {
        animator?.let {
            isStarted = false
            pager.endFakeDrag()
            cancelAnimation()
        }

        pageIndex = 0
        lastProgress = 0f
        // With one page or none, startAnimation does nothing.
        hasMultiplePages = pageCount > 1
        maxPageIndex = pageCount - 1

        pager.setCurrentItem(0, false)
    }

    fun resume() {
        isPaused = false
        pager.removeCallbacks(scrollRunnable)
        pager.postDelayed(scrollRunnable, delay)
    }

    fun startAnimation(interpolator: Interpolator) {
        if (!isStarted && hasMultiplePages) {
            isPaused = false
            isCanceled = false
            animator = ValueAnimator.ofFloat(0f, pager.width.toFloat()).also {
                it.addUpdateListener(this)
                it.addListener(this)
                it.interpolator = interpolator
                it.duration = duration
                pager.removeCallbacks(scrollRunnable)
                pager.postDelayed(scrollRunnable, delay)
            }
        }
    }

    companion object {
        const val DURATION_WHEN_SCROLL = 500L
        const val DELAY_BETWEEN_SCROLL = 900L
    }
}
