// Stand-in for the maker's SuperApp SDK directions request writer (DirectionRequestSerializer), in the form of the matrix request's writer beside it:
// the parameters and the extra fields go into one flat JSON object.
package com.vk.superapp.api.dto.geo.directions.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.api.dto.geo.directions.DirectionsRequest
import java.lang.reflect.Type

class DirectionRequestSerializer : JsonSerializer<DirectionsRequest> {
    override fun serialize(request: DirectionsRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        val params = context.serialize(request.directionParams).asJsonObject
        for (key in params.keySet()) {
            result.add(key, params.get(key))
        }
        request.extra?.let { extra ->
            for (key in extra.keySet()) {
                result.add(key, extra.get(key))
            }
        }
        return result
    }
}
