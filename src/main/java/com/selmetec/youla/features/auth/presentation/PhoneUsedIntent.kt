/*
 * Collects a phone number and its PhoneVerifyInfo through chained with-calls, then passes both to
 * PhoneUsedActivity.getInstance to build the target intent.
 */
package com.selmetec.youla.features.auth.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.auth.PhoneVerifyInfo
import com.selmetec.youla.presentation.intent.YIntent

class PhoneUsedIntent : YIntent() {
	/**
	 * Both lateinit fields must be set before getTargetIntent runs, or reading them throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var phoneVerifyInfo: PhoneVerifyInfo
	private lateinit var phone: String

	override fun fillUpAndValidateParameters() = Unit

	override fun getTargetIntent(context: Context): Intent? =
			PhoneUsedActivity.getInstance(context, phoneVerifyInfo, phone)

	fun withPhone(phone: String): PhoneUsedIntent {
		this.phone = phone
		return this
	}

	fun withPhoneVerifyInfo(phoneVerifyInfo: PhoneVerifyInfo): PhoneUsedIntent {
		this.phoneVerifyInfo = phoneVerifyInfo
		return this
	}
}
