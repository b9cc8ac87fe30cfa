/*
 * Coordinates three drawables (background disc, indeterminate arc and icon) that share one
 * settings object holding the component size, a common interpolator and the redraw callback. Each
 * public state setter resets the current AnimatorSet, then either animates a transition (to error
 * or finish from indeterminate, to indeterminate from idle) or switches visibility at once, and
 * then calls drawableDelegate to request a redraw. onDraw paints the drawables in a fixed order.
 * onPause and onResume forward to the active set and to the indeterminate animation.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.graphics.Canvas
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent.CircularProgressState
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent.Size

/**
 * updateProgress clamps indeterminate progress into this 0..100 range.
 */
private const val MIN_PROGRESS_PERCENT = 0
private const val MAX_PROGRESS_PERCENT = 100

class CircularProgressDrawableController(
    view: View,
    componentSize: Size,
    private val drawableDelegate: () -> Unit,
    internal val stateChangedListener: (CircularProgressState) -> Unit
) {
    /**
     * One interpolator is shared through settings, so every part eases with the same curve.
     */
    private val interpolator = FastOutSlowInInterpolator()

    /**
     * Replaced with a fresh set on every reset, so each transition builds on an empty set and
     * onPause/onResume act on the latest one.
     */
    private var animatorSet = AnimatorSet()

    private val settings = CircularProgressDrawableSettings(
        size = componentSize,
        fastOutSlowInInterpolator = interpolator,
        drawableDelegate = drawableDelegate
    )

    internal val indeterminate = ProgressIndeterminate(view.context, settings)

    internal val background = ProgressBackground(view.context, settings)

    private val icon = ProgressIcon(view.context, settings)

    /**
     * In a layout preview, the background is shown and redrawn so the component is visible without
     * any state being set.
     */
    init {
        if (view.isInEditMode) {
            background.show()
            drawableDelegate()
        }
    }

    /**
     * The preset lambda configures the set as its receiver, and the set is started only after it
     * is fully built.
     */
    private fun runPreset(set: AnimatorSet, animatorPreset: AnimatorSet.() -> Unit) {
        animatorPreset(set)
        set.start()
    }

    /**
     * Listeners are removed before cancel because cancelling fires onAnimationEnd; without this, a
     * cancelled finish transition would still report STATE_IDLE. The delays, the duration and the
     * inAnimator listeners that playError and playFinish put on the shared animators are then
     * restored, so listeners do not pile up across transitions.
     */
    private fun resetAnimators(set: AnimatorSet) {
        with(set) {
            removeAllListeners()
            cancel()
        }
        with(icon) {
            outAnimator.startDelay = 0
            inAnimator.startDelay = 0
            // Restores the duration that playError lowers to 200.
            inAnimator.duration = 300
            inAnimator.removeAllListeners()
        }
        with(background) {
            outAnimator.startDelay = 0
            inAnimator.startDelay = 0
            inAnimator.removeAllListeners()
        }
        animatorSet = AnimatorSet()
    }

    /**
     * For example, 150 becomes 100 and -5 becomes 0.
     */
    private fun updateProgress(value: Int) {
        indeterminate.progressValue = value.coerceAtMost(MAX_PROGRESS_PERCENT).coerceAtLeast(MIN_PROGRESS_PERCENT)
    }

    /**
     * The indeterminate arc fades out while the background pulses in scale and blends to the error
     * color. The icon starts after 300 ms, as the 300 ms background animations end, and runs for
     * 200 ms.
     */
    private fun playError(set: AnimatorSet) {
        with(set) {
            val inStateAnim = indeterminate.outAnimator
            val bgErrorAnim = background.errorScaleAnimator
            val bgColorAnim = background.errorColorAnimator
            var cancelled = false
            val showIconAnim = icon.inAnimator.apply {
                startDelay = 300
                duration = 200
                addListener(object: AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    // On cancel, Animator calls onAnimationCancel before onAnimationEnd, so this
                    // flag makes the second listener skip switching the background into its error
                    // state.
                    override fun onAnimationCancel(animation: Animator) { cancelled = true; background.isError = false }

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                addListener(object: AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) { if (!cancelled) background.isError = true }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            playTogether(inStateAnim, bgErrorAnim, bgColorAnim, showIconAnim)

            addListener(object: AnimatorListener {

                override fun onAnimationStart(animation: Animator) {}

                // The indeterminate animation is paused rather than stopped once the error
                // transition has finished.
                override fun onAnimationEnd(animation: Animator) { indeterminate.pauseIndeterminateAnimation() }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })

        }
    }

    /**
     * Timeline: the arc fades out at 0 ms, the icon fades in from 300 ms over its reset 300 ms
     * duration, and the icon and background both fade out from 1300 ms. When everything ends, the
     * owner is told the component is idle.
     */
    private fun playFinish(set: AnimatorSet) {
        with(set) {
            val indeterminateOut = indeterminate.outAnimator
            val showIconAnim = icon.inAnimator.apply { startDelay = 300 }
            val hideIconAnim = icon.outAnimator.apply { startDelay = 1300 }
            val hideBgAnim = background.outAnimator.apply { startDelay = 1300 }

            playTogether(indeterminateOut, showIconAnim, hideIconAnim, hideBgAnim)

            addListener(object: AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    stateChangedListener(CircularProgressState.STATE_IDLE)
                    indeterminate.pauseIndeterminateAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Runs in sequence: the background fades in first, and only its end listener shows the arc and
     * starts it spinning.
     */
    private fun playIndeterminate(set: AnimatorSet) {
        with(set) {
            val showEmptinessAnim = background.inAnimator
            play(showEmptinessAnim)

            addListener(object: AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    indeterminate.show()
                    indeterminate.startIndeterminateAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Later draws cover earlier ones, so the icon sits above the arc, which sits above the
     * background.
     */
    fun onDraw(canvas: Canvas) {
        background.draw(canvas)
        indeterminate.draw(canvas)
        icon.draw(canvas)
    }

    fun onPause() {
        animatorSet.pause()
        indeterminate.pauseIndeterminateAnimation()
    }

    fun onResume() {
        animatorSet.resume()
        indeterminate.resumeIndeterminateAnimation()
    }

    /**
     * Unlike onPause, this stops the indeterminate animation and zeroes progress.
     */
    fun reset() {
        resetAnimators(animatorSet)
        indeterminate.stopIndeterminateAnimation()
        updateProgress(0)
    }

    /**
     * The error transition is animated only when coming from STATE_INDETERMINATE. Any other
     * previous state, including null, jumps straight to the final error visuals.
     */
    fun setError(prevState: CircularProgressState?) {
        icon.isError = true
        resetAnimators(animatorSet)
        if (prevState == CircularProgressState.STATE_INDETERMINATE) {
            runPreset(animatorSet) { playError(this) }
        } else {
            background.isError = true
            icon.isError = true
            background.show()
            icon.show()
            indeterminate.hide()
        }
        drawableDelegate()
    }

    /**
     * The icon is hidden before playFinish so that it fades in from nothing, and the error flags
     * are cleared so the finish visuals use the normal colors. When not coming from indeterminate,
     * nothing is animated and no STATE_IDLE callback is sent.
     */
    fun setFinish(prevState: CircularProgressState?) {
        icon.hide()
        resetAnimators(animatorSet)
        icon.isError = false
        background.isError = false
        if (prevState == CircularProgressState.STATE_INDETERMINATE) {
            runPreset(animatorSet) { playFinish(this) }
        } else {
            background.hide()
            indeterminate.hide()
        }
        drawableDelegate()
    }

    fun setIdle() {
        resetAnimators(animatorSet)
        background.hide()
        indeterminate.hide()
        icon.hide()
        updateProgress(0)
        drawableDelegate()
    }

    /**
     * A null progress counts as 0. Only a previous STATE_IDLE animates the background in before
     * the arc starts. Any other previous state, null included, shows both at once and resumes the
     * arc animation.
     */
    fun setIndeterminate(progress: Int?, prevState: CircularProgressState?) {
        resetAnimators(animatorSet)
        icon.hide()
        background.isError = false
        updateProgress(progress ?: 0)
        if (prevState == CircularProgressState.STATE_IDLE) {
            indeterminate.hide()
            runPreset(animatorSet) { playIndeterminate(this) }
        } else {
            icon.hide()
            background.isError = false
            background.show()
            indeterminate.show()
            indeterminate.resumeIndeterminateAnimation()
        }
        drawableDelegate()
    }
}
