/*
 * Flattens a reachability matrix request into one JSON object: params and extra are serialized
 * through the Gson context and their top-level keys copied in.
 */
package com.vk.superapp.api.dto.geo.matrix.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixRequest
import java.lang.reflect.Type

class ReachabilityMatrixSerializer : JsonSerializer<ReachabilityMatrixRequest> {
    override fun serialize(
        request: ReachabilityMatrixRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val result = JsonObject()
        val params = context.serialize(request.params).asJsonObject
        val extra = context.serialize(request.extra)
        // params must serialize to an object, or asJsonObject throws.
        for (key in params.keySet()) {
            result.add(key, params.get(key))
        }
        // A null extra serializes to JsonNull and is skipped; extra keys come last, so they
        // overwrite shared params keys.
        if (!extra.isJsonNull) {
            val jsonExtras = extra.asJsonObject
            val extraObject = jsonExtras.asJsonObject
            for (key in extraObject.keySet()) {
                result.add(key, jsonExtras.get(key))
            }
        }
        return result
    }
}
