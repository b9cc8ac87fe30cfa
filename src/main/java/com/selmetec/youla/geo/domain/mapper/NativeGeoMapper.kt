/*
 * Converts a platform android.location.Address into an ExtendedLocation. It returns null when no
 * place name can be derived. getDescription builds two strings. The short one is the first present
 * of locality, subAdmin, admin or country, falling back to the feature name. The full one appends
 * the route and a distinct feature name to that. map then uses AddressMapper.parseHouse to pull a
 * house value out of subThoroughfare, and keeps the raw value when parsing yields nothing.
 */
package com.selmetec.youla.geo.domain.mapper

import android.location.Address
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import javax.inject.Inject

class NativeGeoMapper @Inject constructor(
        private val am: AddressMapper
) {

    fun map(address: Address): ExtendedLocation? {
        // getDescription returns [full, short], and a location is built only when the short string
        // is non-empty. descriptionPart holds the full string and fullDescription holds the short
        // one.
        return getDescription(address)
                ?.takeIf { it[1].isNotEmpty() }
                ?.let {
                    val descriptionPart = it[0]
                    val fullDescription = it[1]

                    // A missing locality becomes "" rather than null.
                    val local = if (address.locality.isNullOrEmpty()) "" else address.locality
                    // The street slot falls back to featureName, while the route slot below keeps
                    // the raw thoroughfare, which may be null.
                    val street = if (address.thoroughfare.isNullOrEmpty()) address.featureName else address.thoroughfare
                    val streetNum = address.subThoroughfare
                    // parseHouse returns null for a single-token number, in which case the house
                    // falls back to the raw subThoroughfare.
                    val map = am.parseHouse(streetNum)
                    val AddressDetails = AddressDetails(
                            street,
                            address.adminArea,
                            address.subAdminArea,
                            address.countryName,
                            address.thoroughfare,
                            map?.get("house") ?: streetNum
                    )
                    ExtendedLocation(
                            description = descriptionPart,
                            lat = address.latitude,
                            lng = address.longitude,
                            isShowExactAddress = false,
                            shortDescription = fullDescription,
                            locality = local,
                            details = AddressDetails
                    )
                }
    }

    private fun getDescription(address: Address): Array<String>? {
        val parts = ArrayList<CharSequence>()
        val displayName = ArrayList<CharSequence>()
        val country = address.countryName
        val locality = address.locality
        val admin = address.adminArea
        val subAdmin = address.subAdminArea
        val route = address.thoroughfare

        // Only the first non-empty field among locality, subAdmin, admin and country is taken.
        if (!locality.isNullOrEmpty()) {
            parts.add(locality)
        } else if (!subAdmin.isNullOrEmpty()) {
            parts.add(subAdmin)
        } else if (!admin.isNullOrEmpty()) {
            parts.add(admin)
        } else if (!country.isNullOrEmpty()) {
            parts.add(country)
        }
        // The feature name serves as the short name only when all four fields are missing.
        if (parts.isEmpty() && !address.featureName.isNullOrEmpty()) {
            parts.add(address.featureName)
        }
        if (parts.isEmpty()) {
            return null
        }

        // Copied before the route and feature are appended, so displayName holds exactly one
        // entry.
        displayName.addAll(parts)

        if (!route.isNullOrEmpty()) {
            parts.add(route)
        }
        val f = address.featureName
        // Example: locality "Kazan", route "Baumana" and feature "12" give full "Kazan, Baumana,
        // 12" and short "Kazan". A feature equal to locality or route is not repeated.
        if (!f.isNullOrEmpty()
                && f != address.locality
                && f != route
                && !parts.contains(f)) {
            parts.add(f)
        }
        val firstPart = displayName.joinToString(", ")
        val full = parts.joinToString(", ")
        // map relies on this order, reading index 0 as full and index 1 as short.
        return arrayOf(full, firstPart)
    }
}
