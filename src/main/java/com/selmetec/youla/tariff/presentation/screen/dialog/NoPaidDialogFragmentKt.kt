/*
 * Defines the argument keys and the factory for NoPaidDialogFragment. The factory stores the
 * title, the description, the optional button string resources and the medium-typeface flag in a
 * Bundle, which the fragment reads back in onCreateDialog.
 */
@file:JvmName("NoPaidDialogFragmentKt")

package com.selmetec.youla.tariff.presentation.screen.dialog

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * PaidDialogFragment also reads the title and message keys, so their values must stay equal to the
 * literals that createPaidDialogFragment writes.
 */
const val EXTRA_KEY_TITLE_DIALOG_PARAM = "y_extra_key_title_dialog_param"
const val EXTRA_KEY_TITLE_MESSAGE_PARAM = "y_extra_key_title_message_param"
const val EXTRA_KEY_TITLE_CANCEL_BTN_PARAM = "y_extra_key_title_cancel_btn_param"
const val EXTRA_KEY_TITLE_CANCEL_BTN_MEDIUM_PARAM = "y_extra_key_title_cancel_btn_medium_param"
const val EXTRA_KEY_TITLE_ACCEPT_BTN_PARAM = "y_extra_key_title_accept_btn_param"

fun createNoPaidDialogFragment(
    title: String,
    description: String,
    @StringRes cancelButtonResId: Int?,
    @StringRes okButtonResId: Int?,
    isMediumCancelBtn: Boolean
): DialogFragment  =
    NoPaidDialogFragment().apply {
        arguments = Bundle().apply {
            putString(EXTRA_KEY_TITLE_DIALOG_PARAM, title)
            putString(EXTRA_KEY_TITLE_MESSAGE_PARAM, description)
            // A null id is not written, so the fragment reads 0 and leaves that button out.
            cancelButtonResId?.let {
                putInt(EXTRA_KEY_TITLE_CANCEL_BTN_PARAM, it)
            }
            okButtonResId?.let {
                putInt(EXTRA_KEY_TITLE_ACCEPT_BTN_PARAM, it)
            }
            putBoolean(EXTRA_KEY_TITLE_CANCEL_BTN_MEDIUM_PARAM, isMediumCancelBtn)
        }
    }
