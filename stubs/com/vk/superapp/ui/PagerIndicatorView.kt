// Stand-in for the VK SuperApp SDK's com.vk.superapp.ui.PagerIndicatorView (the maker's own SDK): a row of page dots, the selected one
// drawn in the active colour; PagerIndicatorMediator keeps the count and the selection in step with a pager (-1 selects none).
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3f * density
    private val dotGap = 6f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var activeColor: Int = Color.DKGRAY
    var inactiveColor: Int = Color.LTGRAY

    var dotCount: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    var selectedDotPosition: Int = -1
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (dotCount == 0) 0f else dotCount * 2 * dotRadius + (dotCount - 1) * dotGap
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * dotRadius + paddingTop + paddingBottom).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + dotRadius
        for (i in 0 until dotCount) {
            paint.color = if (i == selectedDotPosition) activeColor else inactiveColor
            canvas.drawCircle(paddingLeft + dotRadius + i * (2 * dotRadius + dotGap), cy, dotRadius, paint)
        }
    }
}
