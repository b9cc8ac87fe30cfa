/*
 * Contract for showing errors to the user. An error can be shown plainly, as a loading error with
 * or without a Runnable callback, with accept and cancel actions anchored to a view, or as an
 * alert built from an AlertException.
 */
package com.selmetec.youla.presentation.delegate

import android.view.View
import com.selmetec.youla.presentation.model.AlertException

interface ErrorDelegate {
    fun displayError(e: Throwable)
    fun displayLoadingError(e: Throwable)
    fun displayLoadingError(e: Throwable, callback: Runnable)
    fun displayLoadingErrorAction(
        e: Throwable,
        anchor: View,
        actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    )

    fun displayErrorAction(
        e: Throwable,
        anchor: View,
        actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    )

    fun showAlert(e: AlertException)
}
