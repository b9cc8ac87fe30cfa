/*
 * Switches the search field's left slot between a progress indicator and a search icon, either
 * animated or at once. Showing grows the progress view from 0.75 to 1 while the icon fades out.
 * Hiding shrinks the progress view back to 0.75 while the icon fades in. Each animation lasts 300
 * ms. hideAnimator and showAnimator hold the running set and are cleared when it ends, so the two
 * public methods can tell a running transition from a settled state.
 */
package com.vk.core.view.components.search.searchdelegate

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal class SearchViewLoaderDelegate(
    private val leftProgressView: View,
    private val leftSearchIconView: View
) {

    /**
     * Non-null only while its set runs. Android calls onAnimationEnd after cancel() as well, so
     * the clear listener also runs on cancel.
     */
    private var hideAnimator: Animator? = null
    private var showAnimator: Animator? = null

    private fun createHideAnimator(
        fadeTime: Long
    ): Animator {
        // The shrink carries the end listener that hides the progress view and puts its alpha back
        // once the shrink finishes.
        val progressAnimator = AnimatorSet().apply {
            val progressAnimators = listOf(
                ObjectAnimator.ofFloat(
                    leftProgressView,
                    View.SCALE_X,
                    1f,
                    0.75f
                ),

                ObjectAnimator.ofFloat(
                    leftProgressView,
                    View.SCALE_Y,
                    1f,
                    0.75f
                )
            ).onEach {
                it.duration = fadeTime
            }
            playTogether(progressAnimators)
            addEndListener(::onHideAnimationEnd)
        }

        val iconAlphaAnimator = ObjectAnimator.ofFloat(
            leftSearchIconView,
            View.ALPHA,
            0f,
            1f
        ).setDuration(fadeTime).apply {
            // The icon is made visible when the fade-in starts, because applyHideProgress hides it
            // through applyShowProgress(false) just before start().
            addStartListener(::onHideAnimationStart)
        }

        return AnimatorSet().apply {
            playTogether(iconAlphaAnimator, progressAnimator)
            interpolator = FastOutSlowInInterpolator()
        }
    }

    private fun onHideAnimationEnd(): Unit = with(leftProgressView) {
        isVisible = false
        alpha = 1f
    }

    private fun onHideAnimationStart(): Unit = with(leftSearchIconView) {
        isVisible = true
    }

    private fun createShowAnimator(
        fadeTime: Long
    ): Animator {
        val progressAnimator = AnimatorSet().apply {
            val progressAnimators = listOf(
                ObjectAnimator.ofFloat(
                    leftProgressView,
                    View.SCALE_X,
                    0.75f,
                    1f
                ),

                ObjectAnimator.ofFloat(
                    leftProgressView,
                    View.SCALE_Y,
                    0.75f,
                    1f
                )
            ).onEach {
                it.duration = fadeTime
            }
            playTogether(progressAnimators)
        }

        // Reads the icon's alpha when the animator is built, so a show begun mid-hide fades on
        // from, say, 0.4 down to 0 instead of jumping back to opaque first.
        val iconAlphaAnimator = ObjectAnimator.ofFloat(
            leftSearchIconView,
            View.ALPHA,
            leftSearchIconView.alpha,
            0f
        ).setDuration(fadeTime).apply {
            addEndListener(::onShowAnimationEnd)
        }

        return AnimatorSet().apply {
            playTogether(iconAlphaAnimator, progressAnimator)
            interpolator = FastOutSlowInInterpolator()
            // The show transition starts 100 ms late, so it spans 400 ms from start() to its end.
            startDelay = 100
        }
    }

    /**
     * Hides the faded icon and restores alpha 1, so a later non-animated hide shows the icon
     * opaque.
     */
    private fun onShowAnimationEnd(): Unit = with(leftSearchIconView) {
        isVisible = false
        alpha = 1f
    }

    /**
     * Reacts only to the end, which Android reports both on normal finish and after cancel().
     */
    private fun Animator.addEndListener(block: () -> Unit) = addListener(
        object : Animator.AnimatorListener {

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                block()
            }
        }
    )

    private fun Animator.addStartListener(block: () -> Unit) = addListener(
        object : Animator.AnimatorListener {

            override fun onAnimationEnd(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) {
                block()
            }
        }
    )

    /**
     * The animator is built first, then applyShowProgress(false) snaps the views to the full-size
     * progress state, so the shrink always starts from scale 1.
     */
    private fun applyHideProgress(animate: Boolean) {
        if (animate) {
            val animator = createHideAnimator(PROGRESS_ANIM_DURATION).apply {
                addEndListener(::clearHideAnimator)
            }
            applyShowProgress(false)

            // A pivot of 0,0 makes the progress view shrink and grow toward its top-left corner.
            leftProgressView.pivotX = 0f
            leftProgressView.pivotY = 0f
            animator.start()

            hideAnimator = animator
        } else {
            leftSearchIconView.isVisible = true
            leftProgressView.isVisible = false
        }
    }

    private fun clearHideAnimator() {
        hideAnimator = null
    }

    /**
     * Mirrors applyHideProgress. The icon alpha is captured before applyHideProgress(false) shows
     * the icon and hides the progress view, which is then made visible again for the grow.
     */
    private fun applyShowProgress(animate: Boolean) {
        if (animate) {
            val animator = createShowAnimator(PROGRESS_ANIM_DURATION).apply {
                addEndListener(::clearShowAnimator)
            }
            applyHideProgress(false)

            leftProgressView.pivotX = 0f
            leftProgressView.pivotY = 0f
            leftProgressView.isVisible = true

            animator.start()

            showAnimator = animator
        } else {
            // The scale is reset because a cancelled shrink can leave it anywhere between 0.75 and
            // 1.
            leftProgressView.scaleX = 1f
            leftProgressView.scaleY = 1f
            leftProgressView.isVisible = true
            leftSearchIconView.isVisible = false
        }
    }

    private fun clearShowAnimator() {
        showAnimator = null
    }

    /**
     * If a hide is running, an animated call leaves it alone and a non-animated call jumps to its
     * end state. A running show is cancelled and replaced. Otherwise the method hides only when
     * the icon is not visible, so a call in the settled icon state does nothing.
     */
    fun hideLeftIconProgress(animate: Boolean = true) {
        when {
            // hide animation already running - force finish or leave as is
            hideAnimator != null -> {
                if (!animate) {
                    hideAnimator?.cancel()
                    hideAnimator = null

                    applyHideProgress(false)
                    // The cancelled fade-in may have left the icon partly transparent, and
                    // applyHideProgress(false) never touches alpha.
                    leftSearchIconView.alpha = 1f
                }
            }

            // show animation running now -> hide it and run hiding
            showAnimator != null -> {
                showAnimator?.cancel()
                showAnimator = null

                applyHideProgress(animate)
            }

            // no animations running now
            // hide it if view is visible now
            leftSearchIconView.isVisible.not() -> applyHideProgress(animate)
        }
    }

    /**
     * Uses the same decision table as hideLeftIconProgress with the roles swapped. The idle case
     * runs only when the progress view is hidden.
     */
    fun showLeftIconProgress(animate: Boolean = true) {
        when {
            // show animation already running - force finish or leave as is
            showAnimator != null -> {
                if (!animate) {
                    showAnimator?.cancel()
                    showAnimator = null

                    applyShowProgress(false)
                }
            }

            // hiding animation running now -> hide it and run showing
            hideAnimator != null -> {
                hideAnimator?.cancel()
                hideAnimator = null

                applyShowProgress(animate)
            }

            // no animations running now
            // show it if view is hidden now
            leftProgressView.isVisible.not() -> applyShowProgress(animate)
        }
    }

    companion object {

        private const val PROGRESS_ANIM_DURATION = 300L
    }
}
