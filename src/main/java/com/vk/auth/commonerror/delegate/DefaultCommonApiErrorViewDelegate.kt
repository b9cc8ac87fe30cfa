/*
 * Each show method builds a new dialog on every call and gives it the one shared dismiss listener,
 * while createStrategy only hands the error to a factory made once from the same context.
 * Subclasses can reach that listener because it is protected.
 */
package com.vk.auth.commonerror.delegate

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.vk.auth.commonerror.factory.DefaultCommonApiErrorFactory
import com.vk.auth.commonerror.fullscreen.FullscreenErrorView
import com.vk.auth.commonerror.strategy.CommonApiErrorStrategy
import com.vk.auth.commonerror.uierrors.UiErrorData

/**
 * Shows alert errors in a dialog and fullscreen errors in a fullscreen dialog over [context];
 * [onDismissListener] is told when either is closed.
 */
open class DefaultCommonApiErrorViewDelegate @JvmOverloads constructor(
    val context: Context,
    protected val onDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { },
) : CommonApiErrorViewDelegate {

    // Built once per delegate from the same context that the dialogs use.
    private val factory = DefaultCommonApiErrorFactory(context)

    // Which strategy comes back depends entirely on the factory's create for this error.
    override fun createStrategy(error: Throwable): CommonApiErrorStrategy = factory.create(error)

    override fun showAlertError(data: UiErrorData.Alert) {
        // The OK button has no listener of its own, so pressing it just closes the dialog, which
        // then reaches onDismissListener.
        AlertDialog.Builder(context)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(onDismissListener)
            .show()
    }

    override fun showFullscreenError(data: UiErrorData.Fullscreen) {
        // A device-default light theme with no action bar, so the error view fills the whole
        // screen.
        val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        // The view's close callback dismisses this same dialog, which is why the dialog is created
        // first; closing from the view also ends in onDismissListener.
        dialog.setContentView(FullscreenErrorView(context, data) { dialog.dismiss() })
        dialog.setOnDismissListener(onDismissListener)
        dialog.show()
    }
}
