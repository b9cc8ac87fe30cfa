/*
 * Shows a view at once and hides it after a delay, using a single Handler runnable so that a later
 * show cancels any pending hide.
 */
package com.selmetec.youla

import android.os.Handler
import android.view.View

class ViewDelayHideManager(
        val handler: Handler,
        val view: View
) {
    /**
     * The same instance is both posted and removed, because removeCallbacks matches runnables by
     * identity.
     */
    val hideRunnuble = Runnable(this::hide)

    fun onShow() {
        handler.removeCallbacks(hideRunnuble)
        show()
    }

    fun onHide(delay: Long) {
        // Calling this twice queues two hides; one onShow removes every pending copy.
        handler.postDelayed(hideRunnuble, delay)
    }

    private fun hide() {
        view.visibility = View.INVISIBLE
    }

    private fun show() {
        view.visibility = View.VISIBLE
    }
}
