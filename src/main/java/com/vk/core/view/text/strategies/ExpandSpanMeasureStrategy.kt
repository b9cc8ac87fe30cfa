package com.vk.core.view.text.strategies

import android.text.Layout

/**
 * Strategy for measurement expand text span
 * Calculate where to place expand text and how to check touches on it
 */
interface ExpandSpanMeasureStrategy {

    /**
     * An index into the layout given to setTextLayout; set both before measuring.
     */
    fun setLastVisibleLine(lastVisibleLine: Int)

    fun setTextLayout(layout: Layout)

    /**
     * Null is accepted and makes the new-line height measure as 0.
     */
    fun setShowMoreLayout(layout: Layout?)

    fun setShowMoreHeight(height: Int)

    /**
     * Attribute to understand how to form expand text on new line
     * @return true if show more text will be on a new line
     */
    fun hasCutOnNewLine(): Boolean

    /**
     * @return height of the line where the expand text is placed
     */
    fun measureHeight(): Int

    /**
     * @return bottom of the text relatively the set text layout
     */
    fun getBottom(top: Float): Float
}
