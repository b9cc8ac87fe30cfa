/*
 * Converts geo proxy responses into the app's location models. A single reverse-geocode response
 * becomes an ExtendedLocation, and suggestion lists become GeoObject or Prediction entries. Both
 * suggestion mappings share joinAddress, so a GeoObject and a Prediction built from the same
 * suggestion carry identical address text.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper

import android.annotation.SuppressLint

import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.domain.GeoProvider
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.location.geo.impl.internal.data.dto.AddressDetailsDTO
import com.selmetec.youla.location.geo.impl.internal.data.dto.GeoResponseDTO
import com.selmetec.youla.location.geo.impl.internal.data.dto.SuggestionDTO

import javax.inject.Inject

class GeoProxyMapper @Inject constructor() {

    fun map(res: GeoResponseDTO): ExtendedLocation {

        val params = res.location
        val addressDetails = res.addressDetails
        // The short description falls back from locality to region to country; for example, no
        // locality but region "R" gives shortDescription "R" while locality stays null.
        val locality = resolveLocality(res)

        return ExtendedLocation(
            lat = params.lat,
            lng = params.lng,
            description = res.address,
            shortDescription = locality,
            locality = addressDetails.locality,
            details = with(addressDetails) {
                // The DTO street fills both street and route, and building becomes streetNumber,
                // so AddressMapperImpl shows the building as the house number.
                AddressDetails(
                    street = street,
                    admin = region,
                    subAdmin = subRegion,
                    country = country,
                    route = street,
                    streetNumber = building
                )
            }
        )
    }

    fun mapGeoObjects(suggestions: List<SuggestionDTO>): List<GeoObject> =
        suggestions.map { GeoObject(it.reference, it.joinAddress()) }

    @SuppressLint("DefaultLocale")
    fun mapPredictions(suggestions: List<SuggestionDTO>): List<Prediction> =
        suggestions.map {
            // For narrow "main st 5" and broad "City": description "main st 5, City", primaryText
            // "Main st 5", secondaryText "City". Missing parts become "".
            Prediction(
                id = it.reference,
                description = it.joinAddress(),
                primaryText = it.narrowAddress?.capitalize().orEmpty(),
                secondaryText = it.broadAddress.orEmpty(),
                source = GeoProvider.GeoProxy()
            )
        }

    private fun AddressDetailsDTO.resolveLocality() =
        locality ?: region ?: country

    private fun resolveLocality(res: GeoResponseDTO): String? = res
        .addressDetails
        .resolveLocality()

    /**
     * Null or blank parts are dropped, so a suggestion with only a broad part yields that part
     * alone, and one with neither yields an empty string.
     */
    private fun SuggestionDTO.joinAddress() = listOf(narrowAddress, broadAddress)
        .filter { !it.isNullOrBlank() }
        .joinToString(", ")
}
