package com.selmetec.youla.texts.api.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The reasons arrive as one object keyed by the reason number, {"1": "...", "2": "..."}. Keys that
 * are not numbers and values that are not strings are skipped; anything but an object gives an
 * empty map, which ensurePlaceholders later fills.
 */
class P2pRatingReasonsTextsDeserializer : JsonDeserializer<P2pRatingReasonsTexts> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): P2pRatingReasonsTexts {
        if (!json.isJsonObject) return P2pRatingReasonsTexts()
        val map = json.asJsonObject.entrySet()
            .mapNotNull { (key, value) ->
                val reason = key.toIntOrNull()
                if (reason != null && value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                    reason to value.asString
                } else {
                    null
                }
            }
            .toMap()
        return P2pRatingReasonsTexts(map)
    }
}
