/*
 * Splits a raw phone string into the country with the longest matching phone code plus the
 * remaining digits. It formats phone input one character at a time through a libphonenumber
 * as-you-type formatter, and swaps asterisks for dot characters. Before formatting, formatPhone
 * may rewrite a leading code according to the mode. For example, RUSSIAN_SPECIFIC turns
 * "89161234567" into "+79161234567". A formatter passed in by the caller keeps its typed state
 * between calls unless clearFormatter is true.
 */
package com.vk.auth.utils

import android.content.Context
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.util.PhoneFormatUtils
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

internal object VkPhoneFormatUtils {
    const val BULLET_CHAR = '\u00B7'

    /**
     * Only digits are kept, so "+375 29 123" becomes "37529123". With codes "3" and "375", both
     * match and "375" wins, leaving "29123".
     */
    fun extractPhone(countries: Collection<Country>, phone: String): Pair<Country?, String> {
        var digits = PhoneNumberUtil.normalizeDigitsOnly(phone)
        // The country with the longest matching phone code wins
        val country = countries
            .filter { digits.startsWith(it.phoneCode) }
            .maxByOrNull { it.phoneCode.length }
        // With no matching country, the result is null paired with all the digits.
        if (country != null) {
            digits = digits.substring(country.phoneCode.length)
        }
        return country to digits
    }

    fun formatPhone(
        context: Context,
        phone: String,
        formatter: AsYouTypeFormatter = PhoneFormatUtils.getPhoneNumberUtil(context).getAsYouTypeFormatter(""),
        clearFormatter: Boolean = false,
        mode: PhoneFormatterMode = PhoneFormatterMode.DEFAULT
    ): String {
        var formatterPhone = phone
        // DEFAULT has no codes, so this loop does nothing. Only the first listed code that matches
        // is replaced, and replaceFirst hits the leading occurrence that startsWith found.
        for (countryCode in mode.countryCodes) {
            if (formatterPhone.startsWith(countryCode)) {
                formatterPhone = formatterPhone.replaceFirst(countryCode, mode.replaceWith)
                break
            }
        }
        var phoneResult = ""
        try {
            for (c in formatterPhone) {
                // Spaces, dashes and other characters are skipped. Each inputDigit call returns
                // the whole number formatted so far, so the last returned value is the result.
                if (Character.isDigit(c) || c == '+') {
                    val phoneResultOrNull = try {
                        formatter.inputDigit(c)
                    } catch (e: Throwable) {
                        null
                    }
                    // If the formatter throws, the call falls back to the prefix-rewritten but
                    // unformatted input.
                    if (phoneResultOrNull == null) return formatterPhone else phoneResult = phoneResultOrNull
                }
            }
        } finally {
            // Runs on the early fallback return too. Without clearing, a reused formatter keeps
            // earlier digits and the next call appends to them.
            if (clearFormatter) {
                try {
                    formatter.clear()
                } catch (e: Throwable) {
                }
            }
        }
        // Empty when the input held no digits and no '+'.
        return phoneResult
    }

    fun replacePhoneAsterisks(phone: String?) = phone?.replace('*', BULLET_CHAR)

    /**
     * Same as replacePhoneAsterisks, but uses the U+2022 bullet instead of BULLET_CHAR.
     */
    fun replacePhoneAsterisksWithBullets(phone: String?) = phone?.replace('*', '\u2022')

    /**
     * countryCodes are checked in list order against the start of the phone string. replaceWith is
     * the prefix put in place of the first one found.
     */
    enum class PhoneFormatterMode(
        val countryCodes: List<String>,
        val replaceWith: String
    ) {
        DEFAULT(emptyList(), ""),
        RUSSIAN_SPECIFIC(listOf("7", "8"), "+7") // Специфичное для России поведение
    }
}
