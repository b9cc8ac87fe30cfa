/*
 * Lets Gson deserializers call deserialize with a reified type, building the full generic Type
 * through an anonymous TypeToken.
 */
package com.selmetec.youla.base.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T> JsonDeserializationContext.deserialize(jsonElement: JsonElement): T {
    return deserialize<T>(jsonElement, object : TypeToken<T>() {}.type)
}
