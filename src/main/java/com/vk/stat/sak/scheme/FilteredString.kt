/*
 * Holds an optional string that changes only when every filter in its chain accepts the new value,
 * and serializes to a JSON string or JSON null. A rejected value leaves the previous one in place.
 */
package com.vk.stat.sak.scheme

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FilteredString(
    private val chain: List<ValueFilter<String>> = emptyList()
) {

    var value: String? = null
        private set

    /**
     * Returns whether the value was stored; null always clears the value without running any
     * filter.
     */
    fun setValue(newValue: String?): Boolean = if (newValue == null) {
        value = newValue
        true
    } else {
        // An empty chain accepts any string, because all() on an empty list is true.
        if (chain.all { it.validate(newValue) }) {
            value = newValue
            true
        } else {
            false
        }
    }

    class Serializer : JsonSerializer<FilteredString> {
        override fun serialize(
            src: FilteredString?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement = src?.value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }
}
