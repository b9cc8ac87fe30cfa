/*
 * Converts geo proxy DTOs into domain models. A geocode response becomes an ExtendedLocation, and
 * suggestion lists become Prediction or GeoObject lists. Both list mappers build their description
 * through mapSuggestDescription, which joins the narrow and broad address with ", " and skips
 * blank parts. The short description of a location is the first non-null of locality, region and
 * country.
 */
package com.selmetec.youla.geo.domain.mapper

import android.annotation.SuppressLint
import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.geo.data.model.GeoProvider
import com.selmetec.youla.geo.data.model.Prediction
import com.selmetec.youla.geo.data.model.dto.GeoResponseDTO
import com.selmetec.youla.geo.data.model.dto.SuggestionDTO
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import javax.inject.Inject

class GeoProxyMapper @Inject constructor() {

    fun map(res: GeoResponseDTO): ExtendedLocation = res.location
            .let { location ->
                val shortDescription = mapShortDescription(res)
                // Street fills both the street and route slots, and building goes into the
                // streetNumber slot.
                val details = res.addressDetails
                // route is filled with the street as well
                val addressDetails = AddressDetails(
                        details.street,
                        details.region,
                        details.subRegion,
                        details.country,
                        details.street,
                        details.building
                )
                // Proxy results are always marked as not showing the exact address.
                ExtendedLocation(
                        description = res.address,
                        lat = location.lat,
                        lng = location.lng,
                        isShowExactAddress = false,
                        shortDescription = shortDescription,
                        locality = details.locality,
                        details = addressDetails
                )
            }

    private fun mapShortDescription(res: GeoResponseDTO): String? {
        val details = res.addressDetails
        // Returns null only if all three are null. An empty string is not skipped, since ?: tests
        // only for null.
        return details.locality ?: details.region ?: details.country
    }

    @SuppressLint("DefaultLocale")
    fun mapPredictions(suggestions: List<SuggestionDTO>): List<Prediction> {
        val result = ArrayList<Prediction>(suggestions.size)
        for (dto in suggestions) {
            val description = mapSuggestDescription(dto)
            val reference = dto.reference
            // capitalize uppercases the first character using the default locale, which is why the
            // DefaultLocale lint check is suppressed. A null narrow address gives "".
            val firstRec = dto.narrowAddress?.capitalize() ?: ""
            val restRec = dto.broadAddress
            // Each prediction gets its own GeoProvider.GeoProxy instance.
            val provider = GeoProvider.GeoProxy()

            result.add(Prediction(reference, description, firstRec, restRec, provider))
        }

        return result
    }

    fun mapGeoObjects(suggestions: List<SuggestionDTO>)
            = suggestions.map { GeoObject(it.reference, mapSuggestDescription(it)) }

    private fun mapSuggestDescription(dto: SuggestionDTO): String {
        // Example: narrow "Lenina 5" and broad "Moscow" give "Lenina 5, Moscow". If both are
        // blank, the result is "".
        return listOf(dto.narrowAddress, dto.broadAddress)
                .filter { !it.isNullOrBlank() }
                .joinToString(", ")
    }
}
