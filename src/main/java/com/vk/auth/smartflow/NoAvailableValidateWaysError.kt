/*
 * Shows a dialog telling the user that no verification method is available, offering to start
 * account restore or to close. The AuthView overload wraps the view's showDialog in a DialogShower
 * and hands off to the DialogShower overload, so the dialog is set up in one place. The restore
 * button goes through SmartflowRestoreRouter, and the close button, cancel and dismiss each call
 * the optional ScreenCloser. The dialog is requested with cancelable set to false.
 */
package com.vk.auth.smartflow

import android.content.Context
import com.vk.auth.base.AuthView
import com.vk.auth.common.R
import com.vk.auth.passkey.DialogShower
import com.vk.auth.restore.RestoreReason
import com.vk.core.ui.R as CoreUiR
import com.vk.registration.funnels.RegistrationFunnel

fun showNoAvailableValidateWaysErrorDialog(
    view: DialogShower?,
    login: String?,
    context: Context,
    closeScreenDelegate: ScreenCloser? = null
) {
    // The funnel event is reported before the null check on view, so it is sent even when no
    // dialog can be shown.
    RegistrationFunnel.onNoAvailableFactors()
    view?.showDialog(
        title = context.getString(R.string.vk_otp_method_selection_code_entering_no_available_methods_title),
        message = context.getString(R.string.vk_otp_method_selection_code_entering_no_available_methods_subtitle),
        negativeText = context.getString(CoreUiR.string.close),
        positiveText = context.getString(R.string.vk_otp_method_selection_code_entering_no_available_methods_restore_button_title),
        positiveClickListener = {
            openRestoreForLogin(login)
        },
        negativeClickListener = {
            closeScreenOnClose(closeScreenDelegate)
        },
        cancelListener = {
            closeScreenOnCancel(closeScreenDelegate)
        },
        dismissListener = {
            closeScreenOnDismiss(closeScreenDelegate)
        },
        cancelable = false
    )
}

/**
 * The login may be null; it goes unchanged into the restore reason.
 */
private fun openRestoreForLogin(login: String?) {
    SmartflowRestoreRouter().openRestore(
        RestoreReason.NoAvailableVerificationMethodsError(login)
    )
}

/**
 * Each of the three close helpers does nothing when no ScreenCloser was given.
 */
private fun closeScreenOnClose(closeScreenDelegate: ScreenCloser?) {
    closeScreenDelegate?.close()
}

private fun closeScreenOnCancel(closeScreenDelegate: ScreenCloser?) {
    closeScreenDelegate?.close()
}

private fun closeScreenOnDismiss(closeScreenDelegate: ScreenCloser?) {
    closeScreenDelegate?.close()
}

fun showNoAvailableValidateWaysErrorDialog(
    view: AuthView?,
    login: String?,
    context: Context,
    closeScreenDelegate: ScreenCloser? = null
) {
    // With a null view nothing happens, not even the funnel event, because the other overload is
    // never called.
    view?.let {
        // The bound reference adapts AuthView.showDialog to the DialogShower type, so both
        // overloads share one dialog setup.
        val dialogShower = DialogShower(view::showDialog)

        showNoAvailableValidateWaysErrorDialog(
            view = dialogShower,
            login = login,
            context = context,
            closeScreenDelegate = closeScreenDelegate
        )
    }
}
