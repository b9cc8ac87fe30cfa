/*
 * Reified shortcut for Gson's context deserialize, deriving the target type from T.
 */
package com.selmetec.youla.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Вызов <code>context.deserialize(json, object : TypeToken<MyClass>() {}.getType())</code>
 */
inline fun <reified T : Any> JsonDeserializationContext.deserialize(jsonElement: JsonElement): T {
    // The anonymous TypeToken subclass keeps generic arguments, for example List<Item>.
    return deserialize(jsonElement, object : TypeToken<T>() {}.type)
}
