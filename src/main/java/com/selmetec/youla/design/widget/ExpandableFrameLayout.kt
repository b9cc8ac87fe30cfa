/*
 * Holds a single child and animates its own height between a collapsed height and the child's full
 * height, fading the child and sliding it vertically. Adding a child replaces the old one and
 * hides it. After a layout, that height becomes collapsedHeight; on the next pre-draw, with the
 * child visible, the height becomes contentHeight, and initState decides the starting look. expand
 * and collapse run a 300 ms animator. Its listeners move state through EXPANDING to EXPANDED, or
 * through COLLAPSING to COLLAPSED, and restore wrap_content heights at the end.
 */
package com.selmetec.youla.design.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.design.widget.ExpandableFrameLayout.ExpansionState.*
import com.selmetec.youla.utils.dpToPxF

class ExpandableFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Layout height before the child was shown; the animations start or end at this height.
     */
    private var collapsedHeight: Int = 0
    /**
     * Layout height with the child visible. It is set only by the pre-draw step in addView.
     */
    internal var contentHeight: Int = 0

    private var content: View? = null
    /**
     * Most recent animation. It is set to null when there is no distance to animate.
     */
    private var animator: Animator? = null

    /**
     * The child sits this far down when collapsed and slides to 0 while expanding.
     */
    internal var translationOffset = 8.dpToPxF
    internal var state: ExpansionState = COLLAPSED
    /**
     * Read only in the pre-draw step after a child is added, so setInitState must be called before
     * that step.
     */
    internal var initState = COLLAPSED

    init {
        // Lets the child draw outside this layout while it is translated.
        super.setClipChildren(false)
    }

    /**
     * The fraction runs from 0 to 1 when expanding and from 1 to 0 when collapsing, with the same
     * duration and easing both ways.
     */
    private fun createAnimator(expand: Boolean, updateListener: ValueAnimator.AnimatorUpdateListener): Animator {
        val animator = if (expand)
            ValueAnimator.ofFloat(0f, 1f)
        else
            ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300

        animator.interpolator = FastOutSlowInInterpolator()
        animator.addUpdateListener(updateListener)
        return animator
    }

    private fun animate(expand: Boolean) {
        // For example, collapsed 40 and content 200 give a distance of 160.
        val distance = contentHeight - collapsedHeight
        val translation = translationOffset

        // With no distance, nothing animates and state is left as it was, so an expand call leaves
        // the layout COLLAPSED.
        if (distance == 0) {
            animator = null
            return
        }

        // The content keeps its full height while this layout's height animates.
        content?.layoutParams?.height = contentHeight

        val layout = this
        animator = createAnimator(
            expand
        ) { animation -> updateHeight(layout, distance, translation, animation) }

        // Each direction adds two listeners. Start sets the in-progress state, and expanding also
        // shows the child before the first frame. End sets the final state.
        if (expand) {
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    content?.visibility = VISIBLE
                    state = EXPANDING
                }
            })

            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    state = EXPANDED
                    resetLayout()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        } else {
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    state = COLLAPSING
                }
            })

            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The child is hidden only after the fade-out finishes.
                    content?.visibility = GONE
                    state = COLLAPSED
                    resetLayout()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }

        animator?.start()
    }

    /**
     * For example, with collapsed 40, distance 160 and fraction 0.5, the height is 120, the alpha
     * 0.5 and translationY half the offset.
     */
    private fun updateHeight(layout: ExpandableFrameLayout, distance: Int, translation: Float, animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        layout.layoutParams.height = (layout.collapsedHeight + distance * fraction).toInt()
        layout.content?.alpha = fraction
        layout.content?.translationY = layout.translationOffset - translation * fraction

        (layout as View).requestLayout()
    }

    /**
     * Restores wrap_content heights so later size changes are followed. contentHeight is not
     * remeasured, so the next animation still uses the height found in addView.
     */
    private fun resetLayout() {
        content?.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    /**
     * The other ViewGroup.addView overloads, including XML inflation, pass through here. Each
     * added child therefore replaces the previous content, and state goes back to COLLAPSED.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        state = COLLAPSED
        content = child
        child.visibility = View.GONE
        // Clears any earlier child, so at most one child is held.
        removeAllViews()
        super.addView(child, index, params)

        // Replaces whatever params the caller passed: full width, wrapped height, pinned to the
        // bottom.
        child.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        // A current, settled layout means the height can be read now. Otherwise the code waits for
        // the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val layout = this
            collapsedHeight = height
            child.visibility = View.VISIBLE
            // Measure the full content height once, then apply the initial state
            OneShotPreDrawListener.add(
				layout
			) {
                // The child is visible by now, so this height is the full content height.
                layout.contentHeight = layout.height
                child.layoutParams.height = layout.contentHeight
                when (layout.initState) {
                    EXPANDED -> {
                        child.visibility = View.VISIBLE
                        child.alpha = 1f
                        child.translationY = 0f
                        layout.state = EXPANDED
                    }
                    else -> {
                        child.visibility = View.GONE
                        child.alpha = 0f
                        child.translationY = layout.translationOffset
                        layout.state = COLLAPSED
                    }
                }
            }
        } else {
            val layout = this
            // The listener removes itself at once, so the measurement runs only on the first
            // layout change.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    collapsedHeight = v.height
                    child.visibility = View.VISIBLE

                    OneShotPreDrawListener.add(layout
                    ) {
                        layout.contentHeight = layout.height
                        child.layoutParams.height = layout.contentHeight
                        when (layout.initState) {
                            EXPANDED -> {
                                child.visibility = View.VISIBLE
                                child.alpha = 1f
                                child.translationY = 0f
                                layout.state = EXPANDED
                            }
                            else -> {
                                child.visibility = View.GONE
                                child.alpha = 0f
                                child.translationY = layout.translationOffset
                                layout.state = COLLAPSED
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * While EXPANDING, end() jumps to the final frame and fires the end listener, which sets
     * EXPANDED and resets the layout. The collapse then starts from full height. Calls in
     * COLLAPSED or COLLAPSING are ignored.
     */
    fun collapse() {
        when (state) {
            EXPANDED -> {
                animate(expand = false)
            }
            EXPANDING -> {
                animator?.end()
                animate(expand = false)
            }
            else -> { }
        }
    }

    /**
     * Mirrors collapse: a running collapse is finished first, and calls in EXPANDED or EXPANDING
     * are ignored.
     */
    fun expand() {
        when (state) {
            COLLAPSED -> {
                animate(expand = true)
            }
            COLLAPSING -> {
                animator?.end()
                animate(expand = true)
            }
            else -> { }
        }
    }

    fun setInitState(isExpand: Boolean) {
        initState = if (isExpand)
            EXPANDED
        else
            COLLAPSED
    }

    /**
     * Only COLLAPSED and EXPANDED are resting states. The other two last only while an animator
     * runs.
     */
    internal enum class ExpansionState {
        COLLAPSED,
        COLLAPSING,
        EXPANDED,
        EXPANDING
    }
}
