package com.vk.core.view.text.strategies

/**
 * Selects where the expand text goes relative to the cut text.
 */
enum class ExpandMeasureStrategy {

    /**
     * Cut text in the last line
     */
    TextLine,

    /**
     * Cut text on the inner text, and show more text at new line
     */
    ShowMoreLine
}
