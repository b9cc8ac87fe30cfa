/*
 * Implements AuthView on top of one Activity, which serves as the context for dialogs, toasts,
 * progress and the error-view delegate. Error messages go through showDialog with a fixed error
 * title and OK label. The progress dialog is built on first use and reused afterwards.
 */
package com.vk.auth.base

import android.app.Activity
import android.widget.Toast
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.core.ui.VkDelayedProgressDialog

open class DefaultAuthView(
    private val activity: Activity
) : AuthView {

    fun finishActivity() {
        activity.finish()
    }

    /**
     * Locking the UI does nothing here; subclasses can override it.
     */
    override fun setUiLocked(lock: Boolean) = Unit

    override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?
    ) {
        // Null listeners are wrapped, so the button, cancel and dismiss handlers are always
        // registered but forward only when a callback exists; the negative button is added only
        // for a non-null negativeText.
        VkBaseAlertDialog.Builder(activity).apply {
            setCancelable(cancelable)
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ -> positiveClickListener?.invoke() }
            setOnCancelListener { cancelListener?.invoke() }
            setOnDismissListener { dismissListener?.invoke() }
            if (negativeText != null) {
                setNegativeButton(negativeText) { _, _ -> negativeClickListener?.invoke() }
            }
        }.show()
    }

    override fun showErrorToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showError(e: VkAuthErrorsUtils.VkError) {
        // Just runs the AuthView default implementation.
        super.showError(e)
    }

    override fun showErrorMessage(
        message: String,
        positiveClickListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?,
    ) {
        // A cancelable dialog with one button and no negative button.
        showDialog(
            title = activity.getString(R.string.vk_auth_error),
            message = message,
            positiveText = activity.getString(R.string.vk_ok),
            positiveClickListener = positiveClickListener,
            negativeText = null,
            negativeClickListener = null,
            cancelable = true,
            cancelListener = cancelListener,
        )
    }

    private var progressDialog: VkDelayedProgressDialog? = null

    override fun showProgress(active: Boolean) {
        // The dialog is created once, even when the first call passes false, and cached in the
        // field so later calls show or dismiss the same instance; it is a cancelable loading
        // dialog wrapped with a 150 ms delayMillis.
        var progressDialog = progressDialog
        if (progressDialog == null) {
            progressDialog = VkDelayedProgressDialog(
                dialog = superappUiRouter.createLoadingDialog(activity, cancelable = true),
                delayMillis = 150
            )
            this.progressDialog = progressDialog
        }

        if (active) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(activity)
    }

    companion object
}
