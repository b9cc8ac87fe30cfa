/*
 * Turns predictions into GeoObjects of place_id and description, in order; a malformed item stops
 * mapping but keeps earlier ones, e.g. a bad third item yields two.
 */
package com.selmetec.youla.loader.location.mapper

import com.selmetec.youla.models.geo.GeoObject
import org.json.JSONArray

class GeoObjectMapper : WebPlacesResponseMapper<List<GeoObject>> {
	override fun mapResponse(data: JSONArray): List<GeoObject> {
		val result = mutableListOf<GeoObject>()
		try {
			(0 until data.length())
				.asSequence()
				.map { data.getJSONObject(it) }
				.forEach { value ->
					result.add(
						GeoObject(
							value.getString("place_id"),
							value.getString("description")
						)
					)
				}
		} catch (e: Exception) {
			//ignore
		}
		return result
	}
}
