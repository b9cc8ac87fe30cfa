/*
 * Show step for dialog-hosted tips: puts the WindowBackground on the dialog window, skipped if the
 * dialog has none, sets window state 1 and starts showWindow with the window's own animation
 * properties. Once showing completes, ToolTipShownAction hands data and listener to
 * onToolTipShown.
 */
package com.vk.core.tips

import androidx.appcompat.app.AlertDialog
import com.vk.core.tips.TipTextWindow.TipData

internal class DialogShowAction(
    private val dialog: AlertDialog,
    private val background: WindowBackground,
    private val window: TipTextWindow,
    private val data: TipData,
    private val listener: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.window?.setBackgroundDrawable(background)
        window.state = 1
        window.showWindow(
            background,
            data,
            window.animationProperties(),
            ToolTipShownAction(window, data, listener)
        )
    }
}
