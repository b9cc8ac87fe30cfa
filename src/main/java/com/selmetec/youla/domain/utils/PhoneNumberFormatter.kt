/*
 * Formats a phone number with a YPhoneValidator built once from the Application; a null number
 * skips the validator and returns null.
 */
package com.selmetec.youla.domain.utils

import android.app.Application
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

class PhoneNumberFormatter @Inject constructor(
	application: Application
) {

	private val phoneValidator = YPhoneValidator(application)

	fun format(phone: String?): String? {
		return if (phone == null) {
			null
		} else {
			phoneValidator.formatIfCan(phone)
		}
	}
}
