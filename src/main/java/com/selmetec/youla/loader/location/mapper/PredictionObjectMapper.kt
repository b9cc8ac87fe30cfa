/*
 * Wraps each prediction object in a Prediction, in order; the first failure ends the loop and
 * returns what was built so far.
 */
package com.selmetec.youla.loader.location.mapper

import com.selmetec.youla.models.Prediction
import org.json.JSONArray

class PredictionObjectMapper : WebPlacesResponseMapper<List<Prediction>> {
	override fun mapResponse(data: JSONArray): List<Prediction> {
		val result = mutableListOf<Prediction>()
		try {
			for (i in 0 until data.length())
				result.add(Prediction(data.getJSONObject(i)))
		} catch (e: Exception) {
			//ignore
		}
		return result
	}
}
