/*
 * Finds the country a phone number belongs to by matching its digits against country phone codes,
 * then maps that country's ISO code to call-in info.
 */
package com.vk.auth.verification.base.callin

import android.content.Context
import com.vk.auth.countries.CountriesHelper
import com.vk.auth.enterphone.choosecountry.Country

internal object CallInPhoneNumberInfoHelper {

    /**
     * Cached after the first load, and later calls reuse it.
     */
    private var countriesSortedByPhoneLength: List<Country>? = null

    fun resolveCallInPhoneNumberInfo(context: Context, phone: String): CallInPhoneNumberInfo {
        val phoneCleared = phone.replace("+", "")
        val countriesSortedByPhoneLengthValue = countriesSortedByPhoneLength ?: run {
            // Longest codes come first, so the most specific matching prefix wins.
            val countries = CountriesHelper.loadCountries(context).sortedByDescending { it.phoneCode.length }
            countriesSortedByPhoneLength = countries
            countries
        }
        val country = countriesSortedByPhoneLengthValue.find { phoneCleared.startsWith(it.phoneCode) }
        return if (country == null) CallInPhoneNumberInfo.Unknown
        else CallInPhoneNumberInfoMapper.mapIsoCodeToCallInPhoneNumberInfo(country.isoCode)
    }
}
