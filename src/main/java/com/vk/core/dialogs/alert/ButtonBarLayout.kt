/*
 * Lays out dialog buttons in a row and switches to a vertical stack when they don't fit the
 * offered width. onMeasure first undoes stacking when the width grows, then measures the row with
 * an AT_MOST width. If the children report MEASURED_STATE_TOO_SMALL it stacks, and it measures
 * again with the caller's original spec. setStacked changes orientation, gravity, the spacer's
 * visibility and button2's margins, and reverses the child order. After measuring, the minimum
 * height is set from the first visible button and, when stacked, the next one.
 */
package com.vk.core.dialogs.alert

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.R
import androidx.core.view.ViewCompat
import com.vk.core.extensions.setMarginBottom
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginTop
import com.vk.core.util.Screen
import kotlin.math.max

class ButtonBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var minHeight = 0
    /**
     * Starts at -1, so the first measured width always counts as wider than the last.
     */
    private var lastWidth = -1
    private val spacing = Screen.dp(8)
    private var allowStacking = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonBarLayout)
        try {
            // Stacking is allowed unless the style sets allowStacking to false.
            allowStacking = array.getBoolean(R.styleable.ButtonBarLayout_allowStacking, true)
        } finally {
            array.recycle()
        }
    }

    private fun findVisibleChild(begin: Int): Int {
        for (i in begin until childCount) {
            if (getChildAt(i).visibility == VISIBLE) {
                return i
            }
        }
        // -1 means no child at or after begin is visible.
        return -1
    }

    private val isStacked: Boolean
        get() = orientation == VERTICAL

    private fun setStacked(stacked: Boolean) {
        orientation = if (stacked) VERTICAL else HORIZONTAL

        gravity = if (stacked) Gravity.END else Gravity.BOTTOM
        // When stacked, the spacer is removed from layout; in a row it is only invisible and keeps
        // its space.
        findViewById<View?>(com.vk.core.ui.R.id.spacer)?.visibility = if (stacked) GONE else INVISIBLE

        // Requires a child with id button2; the !! throws if it is absent.
        findViewById<Button>(android.R.id.button2)!!.apply {
            setMarginEnd(if (stacked) 0 else spacing)
            setMarginTop(if (stacked) spacing else 0)
            setMarginBottom(if (stacked) spacing else 0)
        }

        // Bringing the children from second-last down to first to the front reverses their order:
        // A,B,C becomes C,B,A, so a second toggle restores it.
        for (i in (childCount - 2) downTo 0) {
            bringChildToFront(getChildAt(i))
        }
    }

    override fun getMinimumHeight(): Int {
        return max(minHeight, super.getMinimumHeight())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var stack = false
        val widthSize = MeasureSpec.getSize(widthSpec)

        if (this.allowStacking) {
            // A wider spec may now fit the row, so stacking is undone and checked again below.
            if (widthSize > this.lastWidth && this.isStacked) {
                stack = false
                this.setStacked(stack)
            }

            this.lastWidth = widthSize
        }

        val initialWidth: Int
        if (!this.isStacked) {
            initialWidth = MeasureSpec.getMode(widthSpec)
            // An EXACTLY width is measured as AT_MOST so that overflow can show up as TOO_SMALL,
            // and stack forces a second pass with the original spec.
            if (initialWidth == MeasureSpec.EXACTLY) {
                widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
                stack = true
            } else {
                stack = false
            }
        }

        super.onMeasure(widthSpec, heightMeasureSpec)
        if (this.allowStacking && !this.isStacked) {
            if ((this.measuredWidthAndState and View.MEASURED_STATE_MASK) == View.MEASURED_STATE_TOO_SMALL) {
                this.setStacked(true)
                stack = true
            }
        }

        if (stack) {
            // Measures again with the caller's unmodified spec after stacking or after the AT_MOST
            // pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        var minHeight = 0
        val firstVisible = findVisibleChild(0)
        if (firstVisible >= 0) {
            val firstButton = getChildAt(firstVisible)
            val firstParams = firstButton.layoutParams as LayoutParams
            // Covers the first visible button with its margins plus top padding; e.g. at density
            // 2, a stacked second button adds its top padding plus 32px.
            minHeight += paddingTop + firstButton.measuredHeight + firstParams.topMargin + firstParams.bottomMargin
            if (this.isStacked) {
                val secondVisible = findVisibleChild(firstVisible + 1)
                if (secondVisible >= 0) {
                    minHeight += getChildAt(secondVisible).paddingTop + (16 * resources.displayMetrics.density).toInt()
                }
            } else {
                minHeight += paddingBottom
            }
        }

        // Assigns only when the value changes, so the same height isn't set again on every pass.
        if (ViewCompat.getMinimumHeight(this) != minHeight) {
            this.minimumHeight = minHeight
        }
    }

    fun setAllowStacking(allowStacking: Boolean) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking
            // Turning stacking off while vertical restores the row right away; requestLayout then
            // measures again.
            if (!this.allowStacking && this.orientation == VERTICAL) {
                this.setStacked(false)
            }

            this.requestLayout()
        }
    }

    companion object
}
