/*
 * Supplies the tooltip's anchor rectangle by taking the current anchor bounds, growing them
 * vertically by offset and, when withMargin is set, horizontally by the window's anchorMargin. It
 * writes into the one rect it was given and returns that same object, so every invoke overwrites
 * what earlier callers received.
 */
package com.vk.core.tips

import android.graphics.RectF

internal class AnchorRectProvider(
    private val anchorProvider: () -> RectF,
    private val rect: RectF,
    private val offset: Int,
    private val withMargin: Boolean,
    private val window: TipTextWindow
) : () -> RectF {
    override fun invoke(): RectF {
        val anchor = anchorProvider()
        // With anchor top 100, bottom 140 and offset 8, the rect becomes top 92 and bottom 148.
        rect.set(
            anchor.left,
            anchor.top - offset,
            anchor.right,
            anchor.bottom + offset
        )

        if (withMargin) {
            rect.left -= window.tooltipConfig.anchorMargin
            rect.right += window.tooltipConfig.anchorMargin
        }

        return rect
    }
}
