/*
 * Turns a version-one geocoding response into a Gson JSON object with a "request" field and a
 * "results" field. Coordinates and results are handed to the serialization context, so whatever
 * adapters that context has handle their shape.
 */
package com.vk.superapp.api.dto.geo.coder.serializers.versions.v1

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.dto.geo.coder.serializers.GeoCodingSerializer
import java.lang.reflect.Type

class GeoCodingV1Serializer: GeoCodingSerializer<GeoCodingResponseV1> {

    override fun serialize(
        geoCodingResponseV1: GeoCodingResponseV1,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonElement = JsonObject()
        // Writes "request" as the address string or serialized coordinates; "results" is always
        // written after it.
        when (val request = geoCodingResponseV1.request) {
            is GeoCodingResponseV1.Request.Address ->
                jsonElement.addProperty("request", request.address)

            is GeoCodingResponseV1.Request.Coordinates ->
                jsonElement.add("request", context.serialize(request.coordinates))

            // A null request writes no "request" key at all rather than a JSON null, leaving only
            // "results" in the object.
            null -> Unit
        }
        jsonElement.add("results", context.serialize(geoCodingResponseV1.results))
        return jsonElement
    }
}
