/*
 * A Gson serializer that writes an API error as error_type plus error_data. The error_data tree
 * comes from a separate default Gson, not from the passed context.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.Responses

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object VkApiErrorSerializer : JsonSerializer<Responses.ApiError> {

    private var gson: Gson = GsonBuilder().create()

    override fun serialize(
        src: Responses.ApiError,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonObject().apply {
            addProperty("error_type", src.errorType)
            // asJsonObject throws IllegalStateException if errorData does not serialize to a JSON
            // object, for example when it is null.
            add("error_data", gson.toJsonTree(src.errorData).asJsonObject)
        }
    }

}
