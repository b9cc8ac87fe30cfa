/*
 * A TextView that, once it wraps to two or more lines, narrows its measured width to the widest
 * laid-out line plus its compound padding.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * TextView, который растягивает свою ширину по максимуму до строк контента
 */
class TextViewMultilineWrapContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With no layout, or a single line, the width from super.onMeasure stays.
        val layoutValue = layout ?: return
        if (layoutValue.lineCount < 2) return

        val maxLineWidth = (0 until layoutValue.lineCount).fold(0f) { acc, index ->
            val lineMax = layoutValue.getLineMax(index)
            if (lineMax > acc) lineMax else acc
        }
        // Rounds up so the widest line still fits, for example lines of 120.3 and 98 px give 121
        // plus padding.
        val maxWidth = ceil(maxLineWidth).toInt() + compoundPaddingLeft + compoundPaddingRight

        setMeasuredDimension(maxWidth, measuredHeight)
    }
}
