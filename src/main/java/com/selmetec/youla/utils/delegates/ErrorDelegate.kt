/*
 * Contract for reporting failures to the user: plain errors, loading errors (optionally with a
 * callback), alerts built from AlertException, and errors shown with an action on an anchor view.
 */
package com.selmetec.youla.utils.delegates

import android.view.View
import androidx.annotation.StringRes
import com.selmetec.youla.exceptions.AlertException

interface ErrorDelegate {

    fun displayError(e: Throwable)

    fun displayLoadingError(e: Throwable)

    fun displayLoadingError(e: Throwable, callback: Runnable)

    fun showAlert(e: AlertException)

    fun displayLoadingErrorAction(e: Throwable, anchor: View, @StringRes actionRes: Int, accept: () -> Unit, cancel: () -> Unit)
}
