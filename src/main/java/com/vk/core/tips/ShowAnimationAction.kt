/*
 * Show step for view-anchored tips: assigns the background to the anchor view, sets window state 1
 * and runs showWindow with the given animation. When showing finishes, ToolTipShownAction passes
 * data and listener to onToolTipShown.
 */
package com.vk.core.tips

import com.vk.core.tips.TipTextWindow.TipData

internal class ShowAnimationAction(
    private val view: TipAnchorView,
    private val background: WindowBackground,
    private val window: TipTextWindow,
    private val data: TipData,
    private val animation: AnimationProperties,
    private val listener: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        view.background = background
        window.state = 1
        window.showWindow(
            background,
            data,
            animation,
            ToolTipShownAction(window, data, listener)
        )
    }
}
