/*
 * Completion callback that forwards its TipData and listener to the window's onToolTipShown.
 */
package com.vk.core.tips

import com.vk.core.tips.TipTextWindow.TipData

internal class ToolTipShownAction(
    private val window: TipTextWindow,
    private val data: TipData,
    private val listener: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        window.onToolTipShown(data, listener)
    }
}
