/*
 * Gson deserializer that turns a JSON object element into an org.json JSONObject.
 */
package com.selmetec.youla.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject
import java.lang.reflect.Type

internal class JSONObjectDeserializer : JsonDeserializer<JSONObject> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JSONObject? {

        // Gson's tree is written back to text and parsed again by org.json; arrays, primitives and
        // JSON null all give null.
        return if (json is JsonObject) JSONObject(json.toString())
        else null
    }
}
