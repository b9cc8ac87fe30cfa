/*
 * Formats a nullable phone string through a YPhoneValidator built from the application; a null
 * input returns null without reaching the validator.
 */
package com.selmetec.youla.formatter

import android.app.Application

import com.selmetec.youla.utils.YPhoneValidator

import javax.inject.Inject

class PhoneNumberFormatter @Inject constructor(application: Application) {
    private val phoneValidator = YPhoneValidator(application)

    fun format(phone: String?): String? {
        phone?.let { return@format phoneValidator.formatIfCan(it) }

        return null
    }
}
