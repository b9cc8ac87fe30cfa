/*
 * Shows a full-width bottom sheet that offers to retry a purchase or continue playing, and
 * forwards the user's choice to a Callback. show wires both buttons before building the sheet.
 * Each button handler calls the callback first and then dismisses the sheet, while cancelling the
 * sheet calls onDismiss instead.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

class VkOrderRetryPurchaseSheetDialog(
    private val context: Context,
    private val callback: Callback,
) {

    private var sheet: ModalBottomSheet? = null

    fun show() {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.vk_order_retry_purchase_dialog, null, false).apply {
                findViewById<Button>(R.id.continue_playing_button).setOnClickListener(::notifyContinuePlaying)
                findViewById<Button>(R.id.retry_button).setOnClickListener(::notifyRetry)
            }

        sheet = ModalBottomSheet.Builder(context)
            .setView(dialogView)
            .withFullWidthView()
            .setOnCancelListener(::notifyDismissed).show(DEFAULT_ID)
    }

    private fun notifyDismissed() {
        callback.onDismiss()
    }

    private fun notifyContinuePlaying(view: View) {
        callback.onContinuePlaying()
        // sheet is read at click time, after show has stored it, and the reference stays set after
        // dismissal.
        this.sheet?.dismiss()
    }

    private fun notifyRetry(view: View) {
        callback.onRetry()
        this.sheet?.dismiss()
    }


    interface Callback {
        fun onDismiss()
        fun onContinuePlaying()
        fun onRetry()
    }

    companion object {
        private const val DEFAULT_ID = "retry_purchase"
    }
}
