/*
 * Creates the insufficient-coin dialog and stores the title, message and interactor type in its
 * arguments under the keys it expects. The fragment later passes the whole bundle to the view
 * model in its Init event.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.os.Bundle

fun createInsufficientWalletCoinDialog(
    type: String,
    title: String,
    message: String
): InsufficientWalletCoinDialogFragment {
    val f = InsufficientWalletCoinDialogFragment()
    val b = Bundle().apply {
        putString("y_extra_dialog_title", title)
        putString("y_extra_dialog_message", message)
        putString("y_extra_key_interactor_type", type)
    }
    f.arguments = b

    return f
}
