/*
 * Serializes a client error into error_type, an optional request_id and a flat error_data object.
 * error_data holds the description and the fields of one nested section of errorData, chosen by
 * errorData.type.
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

object VkClientErrorSerializer : JsonSerializer<Responses.ClientError> {

    private var gson: Gson = GsonBuilder().create()

    override fun serialize(
        src: Responses.ClientError,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val result = JsonObject().apply {
            addProperty("error_type", src.errorType)
            // Null, empty or whitespace-only request ids are omitted.
            if (!src.requestId.isNullOrBlank()) {
                addProperty("request_id", src.requestId)
            }
        }

        val errorData = src.errorData
        val outputData = JsonObject().apply {
            // A null or blank description is left out.
            if (errorData.errorDescription?.isNotBlank() == true) {
                addProperty("error_description", errorData.errorDescription)
            }

            // Copy the fields of the type-specific section into the flat error_data object
            val clientErrors = gson.toJsonTree(errorData).asJsonObject
            // The section key is the lowercase type name, so a type named INVALID_PARAMS selects
            // invalid_params. If that member is missing or is not an object, nothing is copied.
            // Copied fields come after the description, so a field named error_description
            // replaces it.
            val typeName = errorData.type.name.lowercase()
            clientErrors
                .get(typeName)
                .let { it as? JsonObject }
                ?.asJsonObject?.entrySet()?.forEach { (key, value) ->
                    add(key, value)
                }
        }

        result.add("error_data", outputData)
        return result
    }

}
