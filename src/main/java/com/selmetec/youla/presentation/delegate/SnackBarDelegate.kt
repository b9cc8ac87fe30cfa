/*
 * Declares one operation that builds, shows and returns a snackbar on an anchor view, with an
 * optional action and accept and cancel callbacks.
 */
package com.selmetec.youla.presentation.delegate

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

interface SnackBarDelegate {

    fun displaySnackBarAction(
        message: CharSequence,
        anchor: View,
        @StringRes actionRes: Int,
        accept: (() -> Unit)?,
        cancel: (() -> Unit)?,
        duration: Int = Snackbar.LENGTH_SHORT
    ): Snackbar
}
