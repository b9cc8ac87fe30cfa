/*
 * Turns a Gson element into a map of strings, or returns null when the element is not a JSON
 * object.
 */
package com.vk.superapp.base.js.bridge.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Objects

internal fun JsonElement.toMap(): Map<String, String>? {
    // Any exception here, as for arrays, primitives or JSON null, makes the function return null.
    val jsonObject: JsonObject? = try {
        asJsonObject
    } catch (e: Exception) {
        Objects.toString(this)
        null
    }
    if (jsonObject == null) {
        return null
    }

    return buildMap {
        jsonObject.entrySet().forEach { entry ->
            try {
                // Values with no string form, such as nested objects or JSON null, throw here and
                // are left out of the map.
                put(entry.key, entry.value.asString)
            } catch (e: UnsupportedOperationException) {
                Objects.toString(entry.key)
            }
        }
    }
}
