/*
 * Serializes error event data with a private Gson that uses the client and API error serializers,
 * then flattens the resulting object. The keys of a client_error or api_error object are lifted to
 * the top level, and both the wrapper key and type are removed.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.Responses

import com.vk.superapp.js.bridge.events.BaseEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal object ErrorDataSerializer : JsonSerializer<BaseEvent.Error.Data> {

    /**
     * Created once with both error adapters registered, so nested errors go through their own
     * serializers before they are flattened.
     */
    private var gson: Gson = GsonBuilder()
        .registerTypeAdapter(Responses.ClientError::class.java, VkClientErrorSerializer)
        .registerTypeAdapter(Responses.ApiError::class.java, VkApiErrorSerializer)
        .create()

    override fun serialize(
        src: BaseEvent.Error.Data,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Flattens the nested client/api error object into the top level
        return gson.toJsonTree(src).asJsonObject.also {
            // JsonObject.add replaces existing keys, so a nested key named type overwrites the
            // top-level type. It is then dropped by the remove below, which means neither type
            // value survives.
            if (it.has("client_error")) {
                it.get("client_error").asJsonObject.entrySet().forEach { clientErrorItem ->
                    it.add(clientErrorItem.key, clientErrorItem.value)
                }
                it.remove("client_error")
                it.remove("type")
            }
            if (it.has("api_error")) {
                it.get("api_error").asJsonObject.entrySet().forEach { apiErrorItem ->
                    it.add(apiErrorItem.key, apiErrorItem.value)
                }
                it.remove("api_error")
                it.remove("type")
            }
        }
    }
}
