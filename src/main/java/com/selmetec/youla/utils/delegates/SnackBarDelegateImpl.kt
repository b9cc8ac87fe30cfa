/*
 * Builds a short snackbar with a custom background and margins. Tapping the action runs accept;
 * any dismissal that does not come from the action runs cancel.
 */
package com.selmetec.youla.utils.delegates

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.base.utils.ktx.setMargins
import com.google.android.material.snackbar.Snackbar

class SnackBarDelegateImpl : SnackBarDelegate {
    /**
     * Overwritten on every display call, so it always holds the callback of the most recent
     * snackbar.
     */
    private lateinit var callback : Snackbar.Callback

    override fun displaySnackBarAction(message: CharSequence, anchor: View,
                                       @StringRes actionRes: Int, accept: () -> Unit,
                                       cancel: () -> Unit) {
        val snackbar = Snackbar.make(
            anchor,
            message,
            Snackbar.LENGTH_SHORT)
        prepareBackground(snackbar.view)
        prepareMargins(snackbar.view)
        // Must run before addCallback, which registers whatever the field holds at that moment.
        callback(cancel)
        snackbar.setAction(actionRes) {
            // Removing the dismiss callback first stops the dismissal that follows an action tap
            // from also calling cancel.
            snackbar.removeCallback(callback)
            accept()
        }
        snackbar.addCallback(callback)
        snackbar.show()
    }

    private fun prepareBackground(view: View) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.snackbar_drawable)
    }

    private fun prepareMargins(view: View) {
        view.setMargins(
            R.dimen.snackbar_margin,
            R.dimen.snackbar_margin,
            R.dimen.snackbar_margin,
            R.dimen.snackbar_margin)
    }

    /**
     * Wraps cancel in a callback that fires on every dismissal: timeout, swipe or a programmatic
     * dismiss.
     */
    private fun callback(cancel: () -> Unit) {
        callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                cancel()
            }
        }
    }
}
