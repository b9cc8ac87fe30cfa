/*
 * Holds a method result as raw JSON text along with its parsed form; the nested Gson adapter reads
 * the text from a JSON string value and writes it back the same way.
 */
package com.vk.api.generated.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Raw method result that should be parsed into [JsonElement]. */
data class JsonStringDto(val rawValue: String) {
    /**
     * Parsed once when the object is built, so a parse failure is thrown from the constructor
     * rather than on access.
     */
    val asJson: JsonElement = JsonParser.parseString(rawValue)

    class Deserializer : JsonDeserializer<JsonStringDto>, JsonSerializer<JsonStringDto> {
        // Expects a JSON string primitive whose content is itself JSON, e.g. "{\"a\":1}"; the text
        // is parsed later by asJson.
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): JsonStringDto =
            JsonStringDto(json.asString)

        override fun serialize(src: JsonStringDto, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(src.rawValue)
    }
}
