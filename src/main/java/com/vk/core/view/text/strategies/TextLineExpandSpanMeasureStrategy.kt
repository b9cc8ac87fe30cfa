/*
 * Measures the expand text against the last visible line of the text layout, never a separate
 * line, so the show-more setters do nothing.
 */
package com.vk.core.view.text.strategies

import android.text.Layout

/**
 * Cut the inner text and draw show more text at last text line
 */
class TextLineExpandSpanMeasureStrategy : ExpandSpanMeasureStrategy {

    private var textLayout: Layout? = null
    private var lastVisibleLine: Int = 0

    override fun setLastVisibleLine(lastVisibleLine: Int) {
        this.lastVisibleLine = lastVisibleLine
    }

    override fun setTextLayout(layout: Layout) {
        this.textLayout = layout
    }

    override fun hasCutOnNewLine() = false

    override fun setShowMoreHeight(height: Int) {
    }

    override fun setShowMoreLayout(layout: Layout?) {
    }

    override fun measureHeight(): Int {
        return textLayout?.run { getLineBottom(lastVisibleLine) - getLineTop(lastVisibleLine) } ?: 0
    }

    override fun getBottom(top: Float): Float {
        // The passed top is ignored; the result is the line bottom in layout coordinates, or 0
        // before a layout is set.
        return textLayout?.getLineBottom(lastVisibleLine)?.toFloat() ?: 0F
    }
}
