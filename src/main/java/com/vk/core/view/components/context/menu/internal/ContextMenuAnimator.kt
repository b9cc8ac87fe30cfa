/*
 * Animates a context menu in and out: the background fades while the content fades and grows or
 * shrinks by moving one edge. show and hide either cancel running animations and build an
 * AnimatorSet once the content is measured, or set visibility at once. The running set is kept in
 * a field that doubles as the state behind isVisible; end listeners clear it, apply the final
 * visibility and fire the matching callback. The edge to move is chosen at show time and reused by
 * the next hide.
 */
package com.vk.core.view.components.context.menu.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.UiThread
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.vk.core.extensions.getLocationOnScreenRect
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible
import com.vk.core.util.ViewMeasurer

@UiThread
internal class ContextMenuAnimator(
    private val anchor: View,
    private val background: View,
    private val content: View
) {

    private companion object {
        private val slowInInterpolator = LinearOutSlowInInterpolator()
        private val fastOutInterpolator = FastOutLinearInInterpolator()
    }

    var onHideListener: (() -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    /**
     * True while a show animation runs, or when the content is visible and no hide runs; a hide in
     * progress already counts as hidden, so a second hide is a no-op while a show can interrupt
     * it.
     */
    val isVisible: Boolean
        get() = isShowing() || content.isVisible && !isHiding()

    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Set by each animated show from screen positions; hide reuses it so the same edge moves back.
     */
    private var anchoredAbove = false

    fun show(animate: Boolean) {
        when {
            isVisible -> return
            animate -> measureAndShow()
            else -> showImmediately()
        }
    }

    fun hide(animate: Boolean) {
        when {
            !isVisible -> return
            animate -> measureAndHide()
            else -> finishHide()
        }
    }

    private fun measureAndShow() {
        cancelAnimations()
        anchoredAbove = isAnchorAboveContent()
        ViewMeasurer.measureView(content) { _, _ -> startShowAnimation() }
    }

    private fun startShowAnimation() {
        showAnimator = AnimatorSet().apply {
            addListener(VisibilityEndListener(View.VISIBLE))
            addListener(CallbackEndListener(onShowListener))
            duration = 225L
            interpolator = slowInInterpolator
        }

        // Read before the edges are changed below. If the anchor is above, the bottom edge runs
        // from 0 to its laid-out value (bottom 300: 0→300), so the menu grows downward; otherwise
        // the top edge runs from the bottom to 0 (300→0), growing upward.
        val (from, to) = if (anchoredAbove) {
            0 to content.bottom
        } else {
            content.bottom to 0
        }

        // Alpha is zeroed before the views turn visible, so no frame shows them fully opaque.
        background.alpha = 0f
        background.setVisible()

        content.setVisible()

        // Pins the moving edge at its start value so the first frame matches the animator's first
        // value.
        if (anchoredAbove) {
            content.bottom = from
        } else {
            content.top = from
        }

        val backgroundAnimator = ObjectAnimator.ofFloat(background, View.ALPHA, 0f, 1f)
        val contentAnimatorAlpha = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f)
        val contentAnimatorTop = ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(ContentAnimatorListener())
        }

        showAnimator?.playTogether(backgroundAnimator, contentAnimatorAlpha, contentAnimatorTop)
        showAnimator?.start()
    }

    /**
     * No animator runs here, so the end listeners never fire and the callback is invoked directly.
     */
    private fun showImmediately() {
        cancelAnimations()

        background.visibility = View.VISIBLE
        content.visibility = View.VISIBLE

        onShowListener?.invoke()
    }

    private fun measureAndHide() {
        cancelAnimations()
        ViewMeasurer.measureView(content) { _, _ -> startHideAnimation() }
    }

    private fun startHideAnimation() {
        hideAnimator = AnimatorSet().apply {
            addListener(VisibilityEndListener(View.INVISIBLE))
            addListener(CallbackEndListener(onHideListener))
            duration = 150L
            interpolator = fastOutInterpolator
        }

        // Reverse of the show ranges, so the moving edge ends at 0 just before the end listener
        // makes the views invisible.
        val (from, to) = if (anchoredAbove) {
            content.bottom to 0
        } else {
            0 to content.bottom
        }

        background.alpha = 1f
        background.setVisible()

        content.alpha = 1f
        content.setVisible()

        if (anchoredAbove) {
            content.bottom = from
        } else {
            content.top = from
        }

        val backgroundAnimator = ObjectAnimator.ofFloat(background, View.ALPHA, 1f, 0f)
        val contentAnimatorAlpha = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
        val contentAnimatorTop = ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(ContentAnimatorListener())
        }

        hideAnimator?.playTogether(backgroundAnimator, contentAnimatorAlpha, contentAnimatorTop)
        hideAnimator?.start()
    }

    private fun finishHide() {
        cancelAnimations()

        background.setInvisible()
        content.setInvisible()

        onHideListener?.invoke()
    }

    /**
     * Screen Y grows downward, so an anchor centre at or above the content centre counts as above.
     */
    private fun isAnchorAboveContent(): Boolean {
        return anchor.getLocationOnScreenRect().exactCenterY() <= content.getLocationOnScreenRect().exactCenterY()
    }

    /**
     * Cancelling a started AnimatorSet also runs its end listeners, so an interrupted animation
     * still applies its final visibility and callback before the next one begins.
     */
    private fun cancelAnimations() {
        showAnimator?.cancel()
        showAnimator = null

        hideAnimator?.cancel()
        hideAnimator = null
    }

    private fun isShowing(): Boolean {
        return showAnimator != null
    }

    private fun isHiding(): Boolean {
        return hideAnimator != null
    }

    /**
     * Clears both fields so isShowing and isHiding turn false, then runs the callback captured
     * when the set was built.
     */
    private inner class CallbackEndListener(
        private val callback: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            callback?.invoke()
        }
    }

    /**
     * Leaves both views VISIBLE after a show and INVISIBLE after a hide.
     */
    private inner class VisibilityEndListener(
        private val endVisibility: Int
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            background.visibility = endVisibility
            content.visibility = endVisibility
        }
    }

    /**
     * Shared by show and hide; moves the bottom or top edge to each animated value, checking
     * anchoredAbove on every frame.
     */
    inner class ContentAnimatorListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val position = animation.animatedValue as Int
            if (anchoredAbove) {
                content.bottom = position
            } else {
                content.top = position
            }
        }
    }

}
