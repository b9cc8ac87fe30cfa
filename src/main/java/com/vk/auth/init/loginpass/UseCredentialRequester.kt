/*
 * Shows a cancelable alert asking whether to use saved credentials, with its message and buttons
 * taken from auth string resources. The positive button runs the confirm callback. Both the
 * negative button and cancelling the dialog run the deny callback, so the caller gets exactly one
 * outcome either way.
 */
package com.vk.auth.init.loginpass

import android.content.Context
import com.vk.auth.common.R
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.utils.styledSak

internal class UseCredentialRequester(private val context: Context) {

    fun showUserConfirmCredentialDialog(
        onConfirmAction: () -> Unit,
        onDenyOrCancelAction: () -> Unit,
    ) {
        VkBaseAlertDialog.Builder(context.styledSak())
            .setMessage(R.string.vk_auth_use_smart_lock_data)
            .setPositiveButton(R.string.vk_auth_use_smart_lock_data_positive) { _, _ -> onConfirmAction() }
            .setNegativeButton(R.string.vk_auth_use_smart_lock_data_negative) { _, _ -> onDenyOrCancelAction() }
            .setOnCancelListener { onDenyOrCancelAction() }
            .setCancelable(true)
            .create()
            .show()
    }
}
