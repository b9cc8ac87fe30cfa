/*
 * Tooltip handle for dialog tips; dismiss closes the dialog and sets window state 4 regardless of
 * animate.
 */
package com.vk.core.tips

import androidx.appcompat.app.AlertDialog

class DialogTooltip(private val dialog: AlertDialog, private val window: TipTextWindow) :
    TipTextWindow.Tooltip {
    override fun dismiss(animate: Boolean) {
        dialog.dismiss()
        window.state = 4
    }
}
