package com.selmetec.youla.texts.api.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the rating reasons by number: an object {"1": "...", "2": "..."} (keys that are not
 * numbers are skipped) or an array, whose first entry is reason 1.
 */
class P2pRatingReasonsTextsDeserializer : JsonDeserializer<P2pRatingReasonsTexts> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): P2pRatingReasonsTexts {
        val reasons = mutableMapOf<Int, String>()
        when {
            json.isJsonObject -> json.asJsonObject.entrySet().forEach { (key, value) ->
                val number = key.toIntOrNull()
                if (number != null && value.isJsonPrimitive) reasons[number] = value.asString
            }
            json.isJsonArray -> json.asJsonArray.forEachIndexed { index, value ->
                if (value.isJsonPrimitive) reasons[index + 1] = value.asString
            }
        }
        return P2pRatingReasonsTexts(reasons)
    }
}
