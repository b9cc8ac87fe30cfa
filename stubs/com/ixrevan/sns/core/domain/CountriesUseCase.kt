// Stand-in for the verification SDK copy's missing use case of the countries a phone or country field offers.
package com.ixrevan.sns.core.domain

import android.os.Parcelable
import com.google.gson.Gson
import com.ixrevan.sns.core.data.source.common.CommonRepository
import kotlinx.parcelize.Parcelize

/** Country names by code, and the code of the device's country when it is among them. */
@Parcelize
data class CountryResultData(
    val countriesMap: Map<String, String>?,
    val currentCountryKey: String?,
) : Parcelable

class CountriesUseCase(
    private val commonRepository: CommonRepository,
    private val gson: Gson,
    private val flowName: String?,
) {
    /** The countries of the flow's configuration; a failure to load it is the failure. */
    suspend operator fun invoke(): Result<CountryResultData?> = runCatching {
        val countries = commonRepository.getConfig(flowName).getCountries()
        val current = commonRepository.getLocale().country.takeIf { it in countries }
        CountryResultData(countries, current)
    }
}
