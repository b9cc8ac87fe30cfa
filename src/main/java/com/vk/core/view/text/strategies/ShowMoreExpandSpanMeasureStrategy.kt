package com.vk.core.view.text.strategies

import android.text.Layout

/**
 * Cut the inner text and draw show more text on a new line
 */
class ShowMoreExpandSpanMeasureStrategy(
    private val textLineStrategy: TextLineExpandSpanMeasureStrategy
) : ExpandSpanMeasureStrategy {

    private var showMoreLayout: Layout? = null
    private var showMoreHeight = 0

    override fun setShowMoreLayout(layout: Layout?) {
        showMoreLayout = layout
    }

    override fun setLastVisibleLine(lastVisibleLine: Int) {
        textLineStrategy.setLastVisibleLine(lastVisibleLine)
    }

    override fun setTextLayout(layout: Layout) {
        textLineStrategy.setTextLayout(layout)
    }

    override fun setShowMoreHeight(height: Int) {
        showMoreHeight = height
    }

    fun getHeight() = showMoreHeight

    override fun hasCutOnNewLine(): Boolean {
        // A height of zero or less means no new line, so getBottom delegates.
        return showMoreHeight > 0
    }

    override fun measureHeight() = showMoreLayout?.run { getLineBottom(0) - getLineTop(0) } ?: 0

    override fun getBottom(top: Float): Float {
        return if (hasCutOnNewLine()) {
            top + getHeight()
        } else {
            textLineStrategy.getBottom(top)
        }
    }
}
