// Stand-in for the maker's auth SDK country list (com.vk.auth.countries.CountriesHelper): countries and phone codes from libphonenumber, the SIM's country, and the sign-up age range.
package com.vk.auth.countries

import android.content.Context
import android.telephony.TelephonyManager
import com.vk.auth.enterphone.choosecountry.Country
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

object CountriesHelper {

    private const val DEFAULT_MIN_AGE = 14
    private const val DEFAULT_MAX_AGE = 116

    @Volatile
    private var cached: List<Country>? = null

    fun loadCountries(context: Context): List<Country> = cached ?: synchronized(this) {
        cached ?: run {
            val util = PhoneNumberUtil.createInstance(context.applicationContext)
            util.supportedRegions
                .map { iso ->
                    val code = util.getCountryCodeForRegion(iso)
                    Country(code, code.toString(), iso, Locale("", iso).displayCountry)
                }
                .sortedBy { it.name }
        }.also { cached = it }
    }

    fun predictCountryBySim(context: Context): Country {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val iso = (telephony?.simCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country).uppercase(Locale.US)
        return runCatching { loadCountries(context).firstOrNull { it.isoCode == iso } }.getOrNull() ?: Country.DEFAULT
    }

    fun getMinMaxAge(
        context: Context,
        country: Country?,
        defaultMinAge: Int = DEFAULT_MIN_AGE,
        defaultMaxAge: Int = DEFAULT_MAX_AGE
    ): Pair<Int, Int> = defaultMinAge to defaultMaxAge
}
