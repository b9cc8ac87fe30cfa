/*
 * Turns a geocoder v1 JSON object into a GeoCodingResponseV1. The "request" field becomes an
 * address or coordinates depending on its JSON kind. The "results" array is parsed by a fresh Gson
 * instance, not by the passed context.
 */
package com.vk.superapp.api.dto.geo.coder.serializers.versions.v1

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.dto.geo.coder.serializers.GeoCodingDeserializer
import java.lang.reflect.Type

/**
 * Десериализатор для геокодера v.1
 */
class GeoCodingV1Deserializer : GeoCodingDeserializer<GeoCodingResponseV1> {
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): GeoCodingResponseV1 {
        val gsonDeserializer = Gson()
        val geoCodingObject = jsonElement.asJsonObject

        // A string gives Address and an array such as [55.7, 37.6] gives Coordinates of floats. An
        // object, a JSON null or a missing field leaves request null.
        val request = geoCodingObject["request"]?.let {
            val request: GeoCodingResponseV1.Request? = when {
                it.isJsonPrimitive -> GeoCodingResponseV1.Request.Address(it.asString)
                it.isJsonArray -> GeoCodingResponseV1.Request.Coordinates(it.asJsonArray.map { it.asFloat })
                else -> null
            }
            request
        }

        // A missing or non-array "results" field makes this line throw.
        val results = gsonDeserializer.fromJson(geoCodingObject["results"].asJsonArray, kotlin.Array<GeoCodingResponseV1.Results?>::class.java)!!

        return GeoCodingResponseV1(
            request,
            results
        )
    }
}
