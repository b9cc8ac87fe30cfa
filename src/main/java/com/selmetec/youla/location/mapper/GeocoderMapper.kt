/*
 * Contract for turning one geocoding result JSON object into a FeatureLocation.
 */
package com.selmetec.youla.location.mapper

import com.selmetec.youla.models.FeatureLocation
import org.json.JSONObject

interface GeocoderMapper {
    fun map(json: JSONObject): FeatureLocation
}
