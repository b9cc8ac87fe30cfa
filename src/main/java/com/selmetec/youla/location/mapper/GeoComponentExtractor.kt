/*
 * Turns one geocoding result JSON object into location pieces: the coordinates, the raw
 * address_components array, and a map from a recognised component type to its name. The mappers
 * call extractComponents, pass the array to extractDescriptionWithComponents, and receive the
 * chosen name and the whole map in one callback.
 */
package com.selmetec.youla.location.mapper

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject

class GeoComponentExtractor() {
    /**
     * Types that may become map keys; a component whose types hold none of these is stored under
     * the empty key.
     */
    private val keyList: Set<String> = setOf(
            "locality",
            "administrative_area_level_2",
            "administrative_area_level_1",
            "route",
            "street_number",
            "country",
            "postal_code",
            "establishment"
    )

    /**
     * Order of preference for the name passed to the callback: locality first, then the two admin
     * levels, then country.
     */
    private val shortDescriptionPriorityList: List<String> = listOf(
            "locality",
            "administrative_area_level_2",
            "administrative_area_level_1",
            "country"
    )

    fun extractComponents(geoJson: JSONObject): JSONArray
        = geoJson.getJSONArray("address_components")

    fun extractDescriptionWithComponents(jsonArr: JSONArray, block: (String, Map<String, String?>) -> Unit) {
        val map = mutableMapOf<String, String?>()
        // Any parsing failure ends the loop but keeps the entries read so far.
        try {
            // anyway need loop for extract all types
            for (i in 0..(jsonArr.length() - 1)) {
                val location = jsonArr.getJSONObject(i)
                val shortName = location.optString("long_name", null) ?: location.optString("short_name", null)
                val types = location.getJSONArray("types")
                // A later component with the same type overwrites an earlier one.
                map[findTypeOrEmpty(types)] = shortName
            }
        } catch (e: Exception) {/*do nothing*/}

        // If no priority type has a non-null name, block is never called.
        for (type in shortDescriptionPriorityList) {
            val shortName = map[type]
            if (shortName != null) {
                block(shortName, map)
                return
            }
        }
    }

    fun extractLatLng(geoJson: JSONObject): LatLng
        = geoJson.optJSONObject("geometry")
                .optJSONObject("location")
                .let { location ->
                    LatLng(
                            location.optDouble("lat", 0.0),
                            location.optDouble("lng", 0.0)
                    )
                }

    /**
     * Picks the first type, in array order, that is in keyList, e.g. ["political", "locality"]
     * gives "locality".
     */
    private fun findTypeOrEmpty(jsonArray: JSONArray): String {
        for (i in 0..(jsonArray.length() - 1)) {
            val typeString = jsonArray.getString(i)
            if (keyList.contains(typeString)) {
                return typeString
            }
        }
        return ""
    }

}
