/*
 * A TextView that narrows its measured width to its widest laid-out line, so wrapped text leaves
 * no blank strip on the right. The width that TextView measured stays the upper bound, and the
 * height is left unchanged.
 */
package com.selmetec.youla.messenger.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import android.widget.TextView
import kotlin.math.ceil
import kotlin.math.min

class MultilineTextView : TextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    // Shrinks the measured width to the widest laid-out line plus compound padding.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Until a layout exists, the width that TextView measured is kept.
        layout?.let {
            // For example, lines of 80 and 120.7 px with 8 px of padding on each side give 121 +
            // 16 = 137, capped at measuredWidth.
            setMeasuredDimension(
                    min(getMaxLineWidth(it) + compoundPaddingLeft + compoundPaddingRight, measuredWidth),
                    measuredHeight
            )
        }
    }

    /**
     * Returns 0 when the layout has no lines.
     */
    private fun getMaxLineWidth(layout: Layout): Int {
        var max = 0
        for (line in 0 until layout.lineCount) {
            val lineWidth = layout.getLineWidth(line)
            if (lineWidth > max) {
                // Line widths are floats and are rounded up, so a 120.7 px line counts as 121.
                max = ceil(lineWidth).toInt()
            }
        }
        return max
    }
}
