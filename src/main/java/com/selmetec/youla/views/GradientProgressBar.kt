/*
 * Indeterminate progress ring with a gradient drawable and an extra scale animation. The animation
 * runs only while the view is attached and visible: attaching or becoming VISIBLE starts it, and
 * detaching or any other visibility cancels it.
 */
package com.selmetec.youla.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.base.utils.ktx.prepareAnimator

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Created once per view and reused by every start and cancel call.
     */
    private val scaleAnimator: Animator = prepareAnimator(R.animator.progress_scale_animator)

    init {
        indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_ring)
        // Sets the interpolator for the indeterminate drawable's progress animation.
        interpolator = AccelerateInterpolator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScaleAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScaleAnimation()
    }

    /**
     * Any value other than VISIBLE, whether INVISIBLE or GONE, cancels the animator.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            startScaleAnimation()
        } else {
            stopScaleAnimation()
        }
    }

    private fun startScaleAnimation() {
        scaleAnimator.start()
    }

    private fun stopScaleAnimation() {
        scaleAnimator.cancel()
    }
}
