/*
 * Builds a CallMeDialogFragment whose arguments carry the title, message, phone, name and
 * interactor type as strings under these keys, plus an optional integer source.
 */
@file:JvmName("CallMeDialogFragmentKt")

package com.selmetec.youla.payment_services.presentation.fragments

import android.os.Bundle

const val EXTRA_DIALOG_TITLE = "y_extra_dialog_title"
const val EXTRA_DIALOG_MESSAGE = "y_extra_dialog_message"
const val EXTRA_KEY_PHONE_NUMBER = "y_extra_key_phone_number"
const val EXTRA_KEY_USER_NAME = "y_extra_key_user_name"
const val EXTRA_KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"
const val EXTRA_KEY_SOURCE = "y_extra_key_source"

fun createCallMeDialog(title: String, message: String, phone: String, name: String, type: String, sipUniSource: Int? = null): CallMeDialogFragment  {
	return CallMeDialogFragment().apply {
		arguments = Bundle().apply {
			putString(EXTRA_DIALOG_TITLE, title)
			putString(EXTRA_DIALOG_MESSAGE, message)
			putString(EXTRA_KEY_PHONE_NUMBER, phone)
			putString(EXTRA_KEY_USER_NAME, name)
			putString(EXTRA_KEY_INTERACTOR_TYPE, type)
			// The source key is written only when a value is given, so a reader can tell it is
			// absent rather than getting Bundle's default of 0.
			if (sipUniSource != null) {
				putInt(EXTRA_KEY_SOURCE, sipUniSource)
			}
		}
	}
}
