// Stand-in for the maker's SuperApp SDK delayed progress dialog (com.vk.superapp.core.ui.VkDelayedProgressDialog):
// shows the loading dialog only when the work lasts longer than the delay.
package com.vk.superapp.core.ui

import android.os.Handler
import android.os.Looper

class VkDelayedProgressDialog(
    private val dialog: VkDialogInterface,
    private val delayMillis: Long = DEFAULT_DELAY_MS,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val showRunnable = Runnable {
        isShown = true
        dialog.show()
    }
    private var isShown = false

    /** Shows the dialog after the delay, unless dismissed before. */
    fun show() {
        handler.removeCallbacks(showRunnable)
        handler.postDelayed(showRunnable, delayMillis)
    }

    fun dismiss() {
        dismissNow()
    }

    /** Drops a pending show and closes the dialog if it is up. */
    fun dismissNow() {
        handler.removeCallbacks(showRunnable)
        if (isShown) {
            isShown = false
            dialog.dismiss()
        }
    }

    private companion object {
        const val DEFAULT_DELAY_MS = 300L
    }
}
