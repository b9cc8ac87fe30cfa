/*
 * Converts a predictions JSON array into the loader's result type.
 */
package com.selmetec.youla.loader.location.mapper

import org.json.JSONArray

interface WebPlacesResponseMapper<T> {
	fun mapResponse(data: JSONArray): T
}
