// Stand-in for the verification SDK copy's missing service configuration of a verification flow.
package com.ixrevan.sns.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Countries by code with their names, and the phone dialling code (with its input mask) by country code. */
@Parcelize
data class AppConfig(
    val countries: Map<String, String>? = null,
    val phoneCountryCodeWithMasks: Map<String, PhoneCountryCodeWithMask>? = null,
) : Parcelable {
    @JvmName("getCountriesCall")
    fun getCountries(): Map<String, String> = countries.orEmpty()
}

@Parcelize
data class PhoneCountryCodeWithMask(val countryCode: String? = null, val mask: String? = null) : Parcelable

/** The configuration's countries by code. */
fun getCountries(appConfig: AppConfig): Map<String, String> = appConfig.getCountries()
