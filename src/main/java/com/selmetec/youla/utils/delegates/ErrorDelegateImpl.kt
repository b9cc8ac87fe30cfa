package com.selmetec.youla.utils.delegates

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.core.R
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.delegate.SnackBarDelegate
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.presentation.provider.AlertBuilderProvider
import com.selmetec.youla.utils.ktx.getMessageType

class ErrorDelegateImpl(
        private val activity: Activity,
        private val alertBuilderProvider: AlertBuilderProvider,
        private val loadingDelegate: LoadingDelegate,
        private val toastDelegate: ToastDelegate,
        private val snackBarDelegate: SnackBarDelegate
) : ErrorDelegate {

    /**
     * A ServerDetailException flagged as an alert gets a dialog. Every other error becomes a toast
     * through displayError.
     */
    override fun displayLoadingError(exception: Throwable) {
        loadingDelegate.hideFullScreenLoading()

        if (exception is ServerDetailException && exception.isAlert) {
            showServerDetailAlert(exception)
            loadingDelegate.hideFullScreenLoading()
        } else {
            displayError(exception)
        }
    }

    override fun displayLoadingError(exception: Throwable, runOnSuccess: Runnable) {
        loadingDelegate.hideFullScreenLoading()

        if (exception is ServerDetailException && exception.isAlert) {
            showServerDetailAlert(exception as ServerDetailException, runOnSuccess)
            loadingDelegate.hideFullScreenLoading()
        } else {
            // For non-alert errors runOnSuccess runs at once, before the toast. For alerts it
            // waits until OK is pressed.
            runOnSuccess.run()
            displayError(exception)
        }
    }

    override fun displayError(exception: Throwable) {
        loadingDelegate.hideFullScreenLoading()
        showError(exception)
    }

    override fun displayErrorAction(exception: Throwable, anchorView: View, actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        loadingDelegate.hideFullScreenLoading()

        snackBarDelegate.displaySnackBarAction(exception.getMessageType(activity), anchorView, actionRes, accept, cancel)
    }

    /**
     * Non-alert errors get a snackbar with an action. For alerts, accept and cancel are never
     * invoked.
     */
    override fun displayLoadingErrorAction(exception: Throwable, anchorView: View, actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        loadingDelegate.hideFullScreenLoading()

        if (exception is ServerDetailException && exception.isAlert) {
            showServerDetailAlert(exception)
            loadingDelegate.hideFullScreenLoading()
        } else {
            displayErrorAction(exception, anchorView, actionRes, accept, cancel)
        }
    }

    private fun showError(error: Throwable) {
        val messageType = error.getMessageType(activity)
        toastDelegate.showToast(messageType)
    }

    /**
     * runOnSuccess defaults to null, so OK then only dismisses the dialog.
     */
    private fun showServerDetailAlert(exception: ServerDetailException, runOnSuccess: Runnable? = null) {
        alertBuilderProvider.provideAlertBuilder()
                .setTitle(exception.getTitle())
                .setMessage(exception.alert)
                .setPositiveButton(R.string.ok) { dialog, which -> dismissAndRun(runOnSuccess, dialog, which) }
                .create()
                .show()
    }

    private fun dismissAndRun(runnable: Runnable?, dialog: DialogInterface, code: Int) {
        dialog.dismiss()
        runnable?.run()
    }

    override fun showAlert(alert: AlertException) {
        // Showing a dialog on a finishing activity can fail on its window, so nothing is shown.
        if (activity.isFinishing) return

        val builder = alertBuilderProvider.provideAlertBuilder()
        // The negative button is the alert's only button and just dismisses it.
        builder.setNegativeButton(alert.getButtonRes()) { dialogInterface, _ -> dialogInterface.dismiss() }

        activity.resources.run {
            val alertTitle = alert.getTitle(this)
            // Title and message are optional; a null leaves that part of the dialog unset.
            if (alertTitle != null) {
                builder.setTitle(alertTitle)
            }
            val alertDescription = alert.getDescription(this)
            if (alertDescription != null) {
                builder.setMessage(alertDescription)
            }
        }

        builder.create().show()
    }
}
