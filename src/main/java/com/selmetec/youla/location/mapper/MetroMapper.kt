/*
 * Builds a FeatureLocation from a geocoding result, like SimpleMapper but falling back to the
 * establishment name when no route is present. Coordinates are set first; the address fields are
 * filled only inside the callback, so when no priority name exists this method leaves them unset.
 */
package com.selmetec.youla.location.mapper

import com.selmetec.youla.models.FeatureLocation
import com.selmetec.youla.utils.ktx.concatWithFirstNotEquals
import org.json.JSONObject

class MetroMapper(private val extractor: GeoComponentExtractor) : GeocoderMapper {

    override fun map(json: JSONObject): FeatureLocation {
        return FeatureLocation(extractor.extractLatLng(json)).apply {
            //============address_components=======================
            val addressComponentsJson = extractor.extractComponents(json)
            extractor.extractDescriptionWithComponents(addressComponentsJson) {
                descr, componentsMap ->

                val descrList = mutableListOf(descr)
                var establishment = componentsMap["establishment"] ?: ""
                componentsMap["route"]?.run {
                    descrList.add(this)
                    // The house number is added only alongside a route.
                    componentsMap["street_number"]?.run {
                        descrList.add(this)
                    }
                }
                // Establishment is appended only when nothing followed descr, e.g. descr "City",
                // no route and establishment "Mall" give "City, Mall".
                if (descrList.size == 1
                        && establishment.isNotEmpty()
                        && establishment != descr) {
                    descrList.add(establishment)
                }
                description = buildString {
                    descrList.forEachIndexed { index, item ->
                        if (index > 0) append(", ")
                        append(item)
                    }
                }
                // With that input shortDescription is "Mall"; an empty route also counts as
                // missing here.
                shortDescription = if (componentsMap["route"].isNullOrEmpty() && establishment.length > 0) establishment else descr
                locality = componentsMap["locality"]
                admin = componentsMap["administrative_area_level_1"]
                subAdmin = componentsMap["administrative_area_level_2"]
                route = componentsMap["route"]
                streetNumber = componentsMap["street_number"]
                postalCode = componentsMap["postal_code"]
                country = componentsMap["country"]

                // Runs after the fields above are assigned, because it reads locality, route,
                // admin and subAdmin from this FeatureLocation.
                street = concatWithFirstNotEquals(locality,
                        listOf(route, admin, subAdmin),
                        ", ",
                        admin
                )
            }
        }
    }
}
