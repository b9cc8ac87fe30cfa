/*
 * Turns a Responses.ClientError into JSON with error_type, request_id and error_data, lifting
 * error_data out of the wrapper object that plain Gson serialization yields.
 */
package com.vk.superapp.js.bridge.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.js.bridge.Responses
import java.lang.reflect.Type

internal object VkClientErrorSerializer : JsonSerializer<Responses.ClientError> {
    private var gson: Gson = GsonBuilder().create()

    override fun serialize(src: Responses.ClientError, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonObject()
        result.addProperty("error_type", src.errorType)
        result.addProperty("request_id", src.requestId)
        val errorDataObject = gson.toJsonTree(src.errorData).asJsonObject
        // Keeps only the value of the first serialized key; Gson omits null fields by default, so
        // an all-null errorData makes first() throw.
        result.add("error_data", errorDataObject[errorDataObject.keySet().first()])
        return result
    }
}
