/*
 * Supplies the UI for SAT authentication on a single FragmentActivity: error dialogs and toasts
 * through the superapp UI router, a delayed progress dialog, and progress wrappers for Rx streams.
 * showProgress drives the dialog directly, and onDestroy dismisses it at once.
 */
package com.vk.auth.satauth

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.core.extensions.wrapProgress
import com.vk.superapp.core.ui.VkDelayedProgressDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class VkSatAuthenticatorView(override val activity: FragmentActivity) : VkSatAuthenticatorContract.View {

    /**
     * Created once for each view; showProgress and onDestroy both act on this same instance.
     */
    private val progressDialog: VkDelayedProgressDialog = VkDelayedProgressDialog(superappUiRouter.createLoadingDialog(activity, true))

    // Always hands out the same dialog, whatever context is asked for
    private val progressDialogProvider: (Context) -> VkDelayedProgressDialog = { _ -> progressDialog }

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(activity)
    }

    /**
     * Meant to run when the host goes away, so that the dialog is removed immediately rather than
     * after any delay.
     */
    fun onDestroy() {
        progressDialog.dismissNow()
    }

    /**
     * When no title resource is given, the generic auth error title is used; the dialog has only
     * an OK action.
     */
    override fun showErrorDialog(message: String, @StringRes errorTitleResId: Int?) {
        val title = activity.getString(errorTitleResId ?: R.string.vk_auth_error)
        val btn = activity.getString(R.string.vk_ok)
        val dialog = VkAlertData.Dialog(
            title = title,
            message = message,
            positive = VkAlertData.Action(btn)
        )
        // The click callback is empty, so choosing OK runs no further code.
        superappUiRouter.showAlert(activity, dialog, object : SuperappUiRouterBridge.OnAlertClickCallback {
            override fun onItemSelected(data: VkAlertData.Action) {
            }
        })
    }

    override fun showErrorToast(message: String) {
        superappUiRouter.showToast(activity, message)
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Both overloads use the core wrapProgress extension bound to the activity instead of
     * progressDialog.
     */
    override fun <T : Any> wrapProgress(single: Single<T>): Single<T> {
        return single.wrapProgress(activity)
    }

    override fun <T : Any> wrapProgress(observable: Observable<T>): Observable<T> {
        return observable.wrapProgress(activity)
    }

}
