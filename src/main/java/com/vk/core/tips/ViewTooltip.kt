/*
 * Tooltip handle whose dismiss sends state code 4 to animatedListener when animate is true,
 * otherwise to instantListener.
 */
package com.vk.core.tips

class ViewTooltip(
    private val animatedListener: (Int) -> Unit,
    private val instantListener: (Int) -> Unit
) : TipTextWindow.Tooltip {
    override fun dismiss(animate: Boolean) {
        if (animate) {
            animatedListener(4)
        } else {
            instantListener(4)
        }
    }
}
