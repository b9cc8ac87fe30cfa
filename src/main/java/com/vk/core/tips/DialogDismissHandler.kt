/*
 * Dismiss callback for dialog-hosted tips that closes the AlertDialog first and then forwards the
 * received state and its TipData to the window's handleDismiss.
 */
package com.vk.core.tips

import androidx.appcompat.app.AlertDialog
import com.vk.core.tips.TipTextWindow.TipData

internal class DialogDismissHandler(
    private val dialog: AlertDialog,
    private val window: TipTextWindow,
    private val data: TipData
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        dialog.dismiss()
        window.handleDismiss(data, state)
    }
}
