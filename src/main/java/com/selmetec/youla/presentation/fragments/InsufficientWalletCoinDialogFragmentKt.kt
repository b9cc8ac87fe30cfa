/*
 * Creates the insufficient-coin dialog fragment, storing title, message and interactor type in its
 * arguments; the type reaches the view model through the Init event.
 */
@file:JvmName("InsufficientWalletCoinDialogFragmentKt")

package com.selmetec.youla.presentation.fragments

import android.os.Bundle

fun createInsufficientWalletCoinDialog(
    type: String,
    title: String,
    message: String
): InsufficientWalletCoinDialogFragment = InsufficientWalletCoinDialogFragment().apply {
    arguments = Bundle().apply {
        putString("y_extra_dialog_title", title)
        putString("y_extra_dialog_message", message)
        putString("y_extra_key_interactor_type", type)
    }
}
