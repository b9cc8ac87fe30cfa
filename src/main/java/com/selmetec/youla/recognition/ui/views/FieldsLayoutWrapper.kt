/*
 * Hosts at most one child view, pinned to the bottom with a fixed top margin. On every draw it
 * reports to offsetListener how far the child's top sits above the container's bottom, or 0 while
 * the child is not visible. slideUp and slideDown toggle the child's visibility inside a 500 ms
 * slide-from-bottom transition, so it animates in and out. A child count check on inflation and on
 * addView(child) rejects a second child.
 */
package com.selmetec.youla.recognition.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmetec.youla.utils.dpToPx

class FieldsLayoutWrapper : FrameLayout {

    /**
     * Top margin of 100dp, converted to pixels, that keeps the child from reaching the container's
     * top.
     */
    private var offset: Int = 100.dpToPx

    var offsetListener: FieldsOffsetListener? = null

    interface FieldsOffsetListener {
        fun onOffsetChanged(offset: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
                 )

    override fun onFinishInflate() {
        super.onFinishInflate()
        checkViewsCount()
        getChildView()?.let { child ->
            (child.layoutParams as LayoutParams).apply {
                gravity = Gravity.BOTTOM
                topMargin = offset
            }
            (child.viewTreeObserver.addOnDrawListener {
                if (child.visibility == View.VISIBLE) {
                    // Example: measuredHeight 800 and child.y 500 give 300. A child below the
                    // bottom edge, such as mid-slide, gives a negative value clamped to 0.
                    offsetListener?.onOffsetChanged(maxOf(measuredHeight - child.y.toInt(), 0))
                } else {
                    offsetListener?.onOffsetChanged(0)
                }
            })
        }
    }


    override fun addView(child: View?) {
        // The check runs after adding, so a second child is already attached when the exception is
        // thrown.
        super.addView(child)
        checkViewsCount()
    }

    fun slideUp() {
        prepareSlideTransition()
        getChildView()?.isVisible = true
    }

    fun slideDown() {
        prepareSlideTransition()
        getChildView()?.isVisible = false
    }

    private fun prepareSlideTransition() {
        getChildView()?.let {
            // Must run before the visibility change so the transition captures the before and
            // after states.
            TransitionManager.beginDelayedTransition(
                this,
                Slide(Gravity.BOTTOM).apply {
                    duration = 500
                    interpolator = FastOutSlowInInterpolator()
                    addTarget(it)
                }
                                                    )

            // Makes the wrapper itself visible so the child's slide can be seen even if the
            // wrapper was hidden.
            visibility = View.VISIBLE
        }
    }

    private fun checkViewsCount() {
        if (childCount > 1) throw RuntimeException("Only one child, please")
    }

    private fun getChildView(): View? {
        // Returns null when there is no child, which turns the slide methods and inflation setup
        // into no-ops.
        return getChildAt(0)
    }
}
