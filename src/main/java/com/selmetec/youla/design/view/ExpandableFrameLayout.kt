/*
 * Frame layout that holds one child and animates between a collapsed height without the child and
 * an expanded height with it. Adding a child removes the previous one, then two layout callbacks
 * measure the container with the child gone and then visible, and apply the initial state. expand
 * and collapse check a four-value state and call animate, which interpolates the container height,
 * child alpha and offset over 300 ms, while its listeners move the state and return both views to
 * wrap_content.
 */
package com.selmetec.youla.design.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.base.utils.ktx.dpToPxF

/**
 * Компонент. Работает аналогично Expendable List, имеет 2 состояния: свернуто/развернуто.
 * Имеет свой дочерний элемент, содержимое которого полностью видно в развернутом состоянии
 */
class ExpandableFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private var contentView: View? = null
    private var animator: Animator? = null

    /**
     * Both heights are only set by addView's layout callbacks; while they are still equal, for
     * example both zero before the first layout, animate starts nothing.
     */
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0

    /**
     * Offset, 8 dp in pixels, by which the child sits lower when collapsed; it shrinks to zero as
     * the child fades in.
     */
    private var translationDistance: Float = 8.dpToPxF

    private var state = Compound.COLLAPSED
    private var initState = Compound.COLLAPSED

    init {
        clipChildren = false
    }

    /**
     * Expanding runs the value from 0 to 1 and collapsing from 1 to 0, so the value always means
     * how far expanded the view is.
     */
    private fun createAnimator(expand: Boolean, updateListener: ValueAnimator.AnimatorUpdateListener): Animator = if (expand) {
        ValueAnimator.ofFloat(0f, 1f)
    } else {
        ValueAnimator.ofFloat(1f, 0f)
    }.apply {
        duration = 300
        interpolator = FastOutSlowInInterpolator()
        addUpdateListener(updateListener)
    }

    private fun animate(expand: Boolean) {
        val heightDiff = expandedHeight - collapsedHeight
        // The local copy and the field hold the same number, so the offset set below equals
        // translationDistance times (1 - value): with 24 px and value 0.25 the child sits 18 px
        // low.
        val translationDistance = translationDistance

        // With no height difference the state is left unchanged and no animator is kept.
        if (heightDiff == 0) {
            animator = null
            return
        }

        // The child keeps its full expanded height during the animation, so only the container's
        // height changes.
        contentView?.layoutParams?.height = expandedHeight

        val anim = createAnimator(expand) { valueAnimator ->
            val value = valueAnimator.animatedValue as Float

            layoutParams.height = (collapsedHeight + heightDiff * value).toInt()
            contentView?.alpha = value
            contentView?.translationY = this.translationDistance - translationDistance * value
            requestLayout()
        }

        if (expand) {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    contentView?.visibility = View.VISIBLE
                    state = Compound.EXPANDING
                }

                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationEnd(animation: Animator?) = Unit
            })

            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) = Unit
                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    state = Compound.EXPANDED
                    resetLayoutParams()
                }
            })
        } else {
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                state = Compound.COLLAPSING
            }

            override fun onAnimationRepeat(animation: Animator?) = Unit
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationEnd(animation: Animator?) = Unit
        })

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit
            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationEnd(animation: Animator?) {
                contentView?.visibility = View.GONE
                state = Compound.COLLAPSED
                resetLayoutParams()
            }
        })

        }

        animator = anim
        anim.start()
    }

    private fun resetLayoutParams() {
        // Drops the fixed child height used while animating.
        contentView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        layoutParams.height = LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {

        state = Compound.COLLAPSED
        contentView = child
        child.visibility = View.GONE
        // Any earlier child is removed, so the layout holds only the latest one; the child starts
        // gone so the next layout measures the collapsed height.
        removeAllViews()

        super.addView(child, index, params)
        // to bottom
        child.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)


        this.doOnLayout {
            collapsedHeight = it.height
            // Showing the child makes the next pass include it, and the pre-draw callback then
            // reads that taller height as expandedHeight.
            child.visibility = View.VISIBLE
            doOnPreDraw {
                expandedHeight = this.height
                if (initState == Compound.EXPANDED) {
                    child.visibility = View.VISIBLE
                    child.alpha = 1f
                    child.translationY = 0f
                    state = Compound.EXPANDED
                } else {
                    // Pins the child to its expanded height and puts it in the animation's
                    // starting pose: hidden, transparent and offset downward.
                    child.layoutParams.height = expandedHeight
                    child.visibility = View.GONE
                    child.alpha = 0f
                    child.translationY = this.translationDistance
                    state = Compound.COLLAPSED
                }
            }
        }

    }

    /**
     * Свернуть
     */
    fun collapse() {
        when(state) {
            Compound.EXPANDED -> animate(expand = false)
            Compound.EXPANDING -> {
                // Ending the running expansion fires its end listener, which sets EXPANDED and
                // resets the layout params, so the collapse starts from full height.
                animator?.end()
                animate(expand = false)
            }
            else -> Unit
        }
    }

    /**
     * Развернуть
     */
    fun expand() {
        // Mirrors collapse: a running collapse is ended first, so the view jumps to collapsed
        // before expanding again.
        when(state) {
            Compound.COLLAPSED -> animate(expand = true)
            Compound.COLLAPSING -> {
                animator?.end()
                animate(expand = true)
            }
            else -> Unit
        }
    }

    /**
     * Установить изначальное состояние. Не обрабатывается во время анимации, только при первичном вызове addView
     */
    fun setInitState(isExpand: Boolean) {
        // Only read in addView's pre-draw callback, so a call after that has no effect until
        // another child is added.
        initState = if(isExpand) Compound.EXPANDED else Compound.COLLAPSED
    }

    private enum class Compound {
        COLLAPSED, COLLAPSING, EXPANDED, EXPANDING
    }
}
