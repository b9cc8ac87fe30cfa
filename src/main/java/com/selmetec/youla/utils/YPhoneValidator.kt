/*
 * Wraps libphonenumber to parse, validate and format phone numbers. Numbers written without a
 * country code are read as the region in defaultRegion. normalizeNumber instead uses Android's
 * PhoneNumberUtils and returns digits without a leading plus.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class YPhoneValidator(ctx: Context) {
    private val defaultRegion: String = "RU"
    private val phoneNumberUtil = PhoneNumberUtil.createInstance(ctx)

    /**
     * If parsing or formatting throws, the input comes back unchanged. A null input that fails to
     * parse ends up as an empty string.
     */
    fun formatIfCan(phoneNumber: String?): String {
        val formatted = try {
            val phone = phoneNumberUtil.parse(phoneNumber, defaultRegion)
            phoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            phoneNumber
        }

        return formatted ?: ""
    }

    fun isValidNumber(phoneNumber: String): Boolean {
        return try {
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, defaultRegion))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Example: "+7 (999) 123-45-67" normalizes to "+79991234567", and removing the plus gives
     * "79991234567".
     */
    fun normalizeNumber(number: String): String {
        return PhoneNumberUtils
            .normalizeNumber(number)
            .replace("+", "")
    }

}
