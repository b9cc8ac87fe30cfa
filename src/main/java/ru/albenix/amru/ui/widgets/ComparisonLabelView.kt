/*
 * Shows or hides a label's text, either at once or by animating its width and alpha. The text's
 * full width is measured once in init and used as the expanded width, and the clv_expanded
 * attribute sets the starting state. The collapse animation is kept so that a later expand can
 * cancel it.
 */
package ru.albenix.amru.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import ru.am.kutils.setVisible
import ru.albenix.amru.R

class ComparisonLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvCompare: TextView
    private val maxMeasuredWidth: Int

    private var expandedFlag = false

    private var collapseAnimator: Animator? = null

    /**
     * Every set restores full width and opacity, so a collapse that ended at width 0 and alpha 0
     * leaves the text ready to be shown again.
     */
    var isExpanded: Boolean
        @JvmName("isExpanded") get() = expandedFlag
        set(expanded) {
            expandedFlag = expanded
            tvCompare.setVisible(expanded)
            tvCompare.width = maxMeasuredWidth
            tvCompare.alpha = 1f
        }

    init {
        View.inflate(context, R.layout.view_comparison_label, this)
        tvCompare = findViewById(R.id.tv_remove)

        // Measuring with 0 specs, which are unspecified, gives the text's natural width, and that
        // width becomes the expanded target.
        tvCompare.measure(0, 0)
        maxMeasuredWidth = tvCompare.measuredWidth

        val array = context.obtainStyledAttributes(attrs, R.styleable.ComparisonLabelView, defStyleAttr, 0)
        try {
            isExpanded = array.getBoolean(R.styleable.ComparisonLabelView_clv_expanded, false)
        } finally {
            array.recycle()
        }
    }

    @JvmName("setExpandAnimated")
    fun setExpandAnimated(expand: Boolean) {
        if (expand) {
            // Cancelling also dispatches onAnimationEnd, which sets isExpanded to false; setting
            // it to true on the next line overrides that.
            collapseAnimator?.cancel()
            isExpanded = true
            // The setter has just set alpha to 1; dropping it to 0 keeps the text invisible while
            // the width grows, until the fade starts.
            tvCompare.alpha = 0f
            AnimatorSet().apply {
                playSequentially(*arrayOf<Animator>(
                        ObjectAnimator.ofInt(tvCompare, "width", 0, maxMeasuredWidth),
                        ObjectAnimator.ofFloat(tvCompare, "alpha", 0f, 1f).apply {
                            duration = 150L
                        }
                ))
                start()
            }
        } else {
            collapseAnimator = AnimatorSet().apply {
                playSequentially(*arrayOf<Animator>(
                        ObjectAnimator.ofFloat(tvCompare, "alpha", 1f, 0f).apply {
                            duration = 150L
                        },
                        ObjectAnimator.ofInt(tvCompare, "width", maxMeasuredWidth, 0)
                ))
                addListener(object : AnimatorListenerAdapter() {
                    // The view is hidden only after both the fade and the shrink have finished,
                    // and the setter then resets width and alpha.
                    override fun onAnimationEnd(animation: Animator) {
                        removeListener(this)
                        isExpanded = false
                    }
                })
                start()
            }
        }
    }
}
