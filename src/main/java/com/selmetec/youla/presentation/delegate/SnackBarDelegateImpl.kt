/*
 * Builds a styled snackbar on an anchor view, wires an optional action and an optional cancel
 * callback, then shows it and returns it. displaySnackBarAction clears the shared callback field
 * and installs a dismiss callback only when cancel is given. It attaches that callback after the
 * action is set. Clicking the action removes the callback before accept runs, so cancel runs only
 * on a dismissal that did not come from the action.
 */
package com.selmetec.youla.presentation.delegate

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.setMargins
import com.google.android.material.snackbar.Snackbar

class SnackBarDelegateImpl : SnackBarDelegate {
    /**
     * Dismiss callback of the most recently built snackbar; it is shared across calls, so each
     * build resets it to null first.
     */
    private var callback: Snackbar.Callback? = null

    // Invokes cancel when the snackbar is dismissed without its action being clicked
    private fun setDismissCallback(cancel: (() -> Unit)) {
        callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                cancel()
            }
        }
    }

    private fun applyBackground(view: View) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.shape_snackbar_drawable)
    }

    private fun applyMargins(view: View) {
        val snackbarMargin = com.selmetec.youla.base.design.R.dimen.snackbar_margin
        view.setMargins(
            snackbarMargin,
            snackbarMargin,
            snackbarMargin,
            snackbarMargin
        )
    }

    private fun onActionClicked(snackbar: Snackbar, impl: SnackBarDelegateImpl, function: (() -> Unit)?, view: View) {
        // Removing the dismiss callback first keeps onDismissed, and so cancel, from firing for
        // the dismissal that follows the action click.
        snackbar.removeCallback(impl.callback)
        function?.invoke()
    }

    override fun displaySnackBarAction(
        message: CharSequence,
        anchor: View,
        @StringRes actionRes: Int,
        accept: (() -> Unit)?,
        cancel: (() -> Unit)?,
        duration: Int) : Snackbar {

        return Snackbar.make(anchor, message, duration)
            .also { applyBackground(it.view) }
            .also { applyMargins(it.view) }
            .also { callback = null; cancel?.let(::setDismissCallback) }
            .also { snackbar -> if (actionRes != -1) snackbar.setAction(actionRes) { view -> onActionClicked(snackbar, this, accept, view) } }
            .also { it.addCallback(callback) }
            .also { it.show() }
    }
}
