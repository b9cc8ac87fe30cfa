/*
 * Builds a PhoneConfirmFragment whose arguments carry the phone, possibly null, under ARG_PHONE.
 */
@file:JvmName("PhoneConfirmFragmentKt")

package com.selmetec.youla.phone_confirm.presentation.phone

import android.os.Bundle

fun createPhoneConfirmFragment(phone: String?): PhoneConfirmFragment {
	return PhoneConfirmFragment().apply {
		arguments = Bundle().apply { putString("ARG_PHONE", phone) }
	}
}
