/*
 * Lets Gson produce org.json JSONObjects by re-parsing the serialized text of a JSON object
 * element.
 */
package com.selmetec.youla.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.json.JSONObject

class JSONObjectDeserializer : JsonDeserializer<JSONObject> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): JSONObject? {
        // Arrays, primitives and JSON null all give null rather than an exception.
        return if (json is JsonObject) {
            JSONObject(json.toString())
        } else {
            null
        }
    }
}
