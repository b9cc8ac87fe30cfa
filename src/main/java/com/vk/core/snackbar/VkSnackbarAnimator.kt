/*
 * Slides a snackbar content view in and out along its vertical axis, entering from the top or the
 * bottom edge depending on isFromTop. show and hide first check isVisible, then either switch
 * visibility at once or start an ObjectAnimator on translationY, which is kept in showAnimator or
 * hideAnimator while it runs. cancelAnimators clears both fields, and so does the end of an
 * animation. A show requested before layout is retried later through the main-thread handler.
 * Completion is reported through onShowListener and onHideListener.
 */
package com.vk.core.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.UiThread
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.vk.core.extensions.isVisible
import com.vk.core.util.ViewMeasurer

/**
 * Helper class to handle [VkSnackbar] show/hide animation
 */
@UiThread
class VkSnackbarAnimator(
        private val content: View,
        private val margin: Int,
        private val isFromTop: Boolean
) {

    /**
     * Main-looper handler used only for the deferred show; cancelAnimators clears every message
     * pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    var onShowListener: (() -> Unit)? = null
    var onHideListener: (() -> Unit)? = null

    /**
     * A running show counts as visible and a running hide as hidden, so show during a show is
     * ignored, while show during a hide cancels the hide and starts over.
     */
    val isVisible: Boolean
        get() = isShowAnimating || content.isVisible && !isHideAnimating

    fun show(animate: Boolean) {
        if (isVisible) return
        if (animate) {
            showAnimated()
        } else {
            showImmediately()
        }
    }

    /**
     * When the view is already hidden, or while a hide animation runs, hideImmediately still
     * executes, so translation is reset to 0 and onHideListener is invoked again.
     */
    fun hide(animate: Boolean) {
        if (!isVisible) {
            hideImmediately()
        } else if (animate) {
            hideAnimated()
        } else {
            hideImmediately()
        }
    }

    // Private

    private val isHideAnimating: Boolean
        get() = hideAnimator != null

    private val isShowAnimating: Boolean
        get() = showAnimator != null

    /**
     * True only when no layout pass is pending and a measured height exists.
     */
    private val isLaidOut: Boolean
        get() = !content.isLayoutRequested && content.measuredHeight > 0

    /**
     * Cancelling comes first because a cancelled animator's listeners set their own visibility,
     * which the assignment below then overrides.
     */
    private fun showImmediately() {
        cancelAnimators()
        content.visibility = View.VISIBLE
        onShowListener?.invoke()
    }

    /**
     * An unlaid-out view has no usable height for the start offset, so the slide is retried once
     * after 50 ms; the retry does not check isLaidOut again.
     */
    private fun showAnimated() {
        cancelAnimators()
        if (isLaidOut) {
            showAnimatedImpl()
        } else {
            postDelayedHide {
                showAnimatedImpl()
            }
        }
    }

    /**
     * The start offset is height plus margin beyond the edge: with a height of 100 px and a margin
     * of 16, the view starts at -116 when coming from the top, or at +116 from the bottom, and
     * slides to 0.
     */
    private fun showAnimatedImpl() {
        val height = content.height.toFloat() + margin
        val translation = if (isFromTop) -height else height

        content.visibility = View.VISIBLE

        val translationAnimator = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, translation, SHOW_TRANSLATION_TO)
        translationAnimator.addListener(SetVisibilityAnimationListener(View.VISIBLE))
        translationAnimator.addListener(EndAnimationListener(onShowListener))
        translationAnimator.duration = SHOW_DURATION
        translationAnimator.interpolator = SHOW_INTERPOLATOR

        showAnimator = translationAnimator
        translationAnimator.start()
    }

    /**
     * Resets translationY to 0 so the next show begins from the resting position; INVISIBLE keeps
     * the view in layout.
     */
    private fun hideImmediately() {
        cancelAnimators()
        content.visibility = View.INVISIBLE
        content.translationY = HIDE_TRANSLATION_FROM
        onHideListener?.invoke()
    }

    /**
     * The hide animation starts from the ViewMeasurer callback, and content.height is read only
     * there.
     */
    private fun hideAnimated() {
        cancelAnimators()
        ViewMeasurer.measureView(content) { _, _ ->
            startHideAnimation()
        }
    }

    /**
     * Mirrors showAnimatedImpl: the view slides from 0 out to height plus margin beyond the edge,
     * and the listener then sets INVISIBLE.
     */
    private fun startHideAnimation() {
        val height = content.height.toFloat() + margin
        val translation = if (isFromTop) -height else height

        content.visibility = View.VISIBLE

        val translationAnimator = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, HIDE_TRANSLATION_FROM, translation)
        translationAnimator.addListener(SetVisibilityAnimationListener(View.INVISIBLE))
        translationAnimator.addListener(EndAnimationListener(onHideListener))
        translationAnimator.duration = HIDE_DURATION
        translationAnimator.interpolator = HIDE_INTERPOLATOR

        hideAnimator = translationAnimator
        translationAnimator.start()
    }

    /**
     * Removing all handler messages drops a pending deferred show. ValueAnimator.cancel on a
     * started animator also dispatches onAnimationEnd, so the listeners below may run here.
     */
    private fun cancelAnimators() {
        handler.removeCallbacksAndMessages(null)
        showAnimator?.cancel()
        showAnimator = null

        hideAnimator?.cancel()
        hideAnimator = null
    }

    /**
     * Sets the view to INVISIBLE, which keeps it in layout so it can be laid out, and runs block
     * 50 ms later on the main looper; showAnimated relies on this delay.
     */
    private fun postDelayedHide(block: () -> Unit) {
        content.visibility = View.INVISIBLE
        handler.postDelayed({ block() }, 50)
    }

    // Listeners

    inner class SetVisibilityAnimationListener(private val endVisibility: Int) : AnimatorListenerAdapter() {
        /**
         * Clears both animator fields so that isVisible reflects the finished state, then applies
         * the final visibility.
         */
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            content.visibility = endVisibility
        }
    }

    /**
     * Clears both fields before the callback, so a show or hide issued from inside the callback
     * sees no animation in progress.
     */
    inner class EndAnimationListener(private val callback: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            callback?.invoke()
        }
    }

    /**
     * Show lasts 250 ms and decelerates into place; hide lasts 200 ms and accelerates out.
     */
    private companion object {
        const val SHOW_DURATION = 250L
        const val HIDE_DURATION = 200L

        const val SHOW_TRANSLATION_TO = 0f
        const val HIDE_TRANSLATION_FROM = 0f

        private val SHOW_INTERPOLATOR = LinearOutSlowInInterpolator()
        private val HIDE_INTERPOLATOR = FastOutLinearInInterpolator()
    }
}
